// Stand-in for the game client's state.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public LocalPlayer player;
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * New Window per call; the game keeps one.
     */
    public Window getWindow() { return new Window(); }
}
