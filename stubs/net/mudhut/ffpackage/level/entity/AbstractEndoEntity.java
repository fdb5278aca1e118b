// Stand-in for the other mod's endoskeleton base: a mob with a stage, which may be null.
package net.mudhut.ffpackage.level.entity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractEndoEntity extends Mob {
    private Vec3 spawnPosition;

    protected AbstractEndoEntity(Level level) { super(level); }

    public Vec3 getSpawnPosition() { return spawnPosition; }
    public void setSpawnPosition(Vec3 spawnPosition) { this.spawnPosition = spawnPosition; }
    public abstract boolean canOpenConfigMenu();
    public abstract boolean canBeConfigured();
    public abstract boolean shouldBeIdle();
}
