// Stand-in for the game's navigation: walks straight to the goal, 0.25 blocks a tick times the speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 goal;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Returns nothing and never fails; the game's moveTo returns whether a path was found.
     */
    public void moveTo(double x, double y, double z, double speed) {
        goal = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void stop() { goal = null; }

    public void tick() {
        if (goal == null) return;
        Vec3 from = mob.position(), to = goal;
        double part = Math.min(1.0, 0.25 * speed / Math.sqrt(from.distanceToSqr(to)));
        mob.absMoveTo(from.x + (to.x - from.x) * part, from.y + (to.y - from.y) * part, from.z + (to.z - from.z) * part,
                (float) Math.toDegrees(Math.atan2(to.z - from.z, to.x - from.x)) - 90.0f, mob.getXRot());
        if (part == 1.0) goal = null;
    }
}
