// Stand-in for the client's player: finds a sound through sounds.json and prints its file.
package net.minecraft.client.player;

import java.io.InputStreamReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class LocalPlayer {
    /**
     * Prints the sound's file instead of playing it at the player, as the game does.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        ResourceLocation id = sound.location();
        JsonObject sounds = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/assets/" + id.namespace() + "/sounds.json"))).getAsJsonObject();
        String[] name = sounds.has(id.path()) ? sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0).getAsString().split(":") : null;
        String file = name == null ? null : "assets/" + name[0] + "/sounds/" + name[1] + ".ogg";
        System.out.println(file == null || getClass().getResource("/" + file) == null ? "WARN: No sound for " + id : "Sound " + id + " plays " + file);
    }
}
