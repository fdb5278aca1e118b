// Stand-in for the game's mob: it moves only along its path.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob {
    private final Level level;
    private final PathNavigation navigation = new PathNavigation(this);
    private Vec3 position = Vec3.ZERO;
    private float yRot, xRot;

    public Mob(Level level) { this.level = level; }

    /**
     * Only steps the path, unlike the game's full tick.
     */
    public void tick() { navigation.tick(); }

    public void absMoveTo(double x, double y, double z, float yRot, float xRot) {
        position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Level level() { return level; }
    public Vec3 position() { return position; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    /**
     * These four do nothing here; the game stores each value.
     */
    public void setYBodyRot(float yBodyRot) { }
    public void setYHeadRot(float yHeadRot) { }
    public void setDeltaMovement(Vec3 deltaMovement) { }
    public void setTarget(Mob target) { }
    public PathNavigation getNavigation() { return navigation; }
}
