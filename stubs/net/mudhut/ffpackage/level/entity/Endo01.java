// Stand-in for the other mod's Endo01: active and roaming at night, idle and configurable by day.
package net.mudhut.ffpackage.level.entity;

import net.minecraft.world.level.Level;

public class Endo01 extends AbstractEndoEntity {
    private boolean activePose;

    public Endo01(Level level) { super(level); }

    @Override
    public void tick() {
        if (level().isNight()) getNavigation().moveTo(position().x + 8, position().y, position().z, 1.0);
        super.tick();
        tickPose();
    }

    public void tickPose() { activePose = level().isNight(); }
    @Override public boolean canOpenConfigMenu() { return !level().isNight(); }
    @Override public boolean canBeConfigured() { return !level().isNight(); }
    @Override public boolean shouldBeIdle() { return !level().isNight(); }
}
