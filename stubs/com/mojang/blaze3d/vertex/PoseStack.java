// Stand-in for the game's pose stack: keeps only the scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> saved = new ArrayDeque<>();
    public float currentScale = 1.0f;

    public void pushPose() { saved.push(currentScale); }
    public void popPose() { currentScale = saved.pop(); }
    public void scale(float x, float y, float z) { currentScale *= x; }
}
