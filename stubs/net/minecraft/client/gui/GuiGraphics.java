// Stand-in for the game's GUI renderer: prints each text it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.printf("  draw \"%s\" at %d,%d colour %08X scale %s%n", text, x, y, color, pose.currentScale);
    }
}
