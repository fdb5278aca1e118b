package com.example.ffpsurvivalfixes.mixin;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.mudhut.ffpackage.level.entity.AbstractEndoEntity;
import net.mudhut.ffpackage.level.entity.Endo01;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps Endo01 in daytime mode and back on its stage from cycle tick 0 to 17999.
 */
@Mixin(Endo01.class)
public class Endo01ReturnToStageMixin {

    @Unique
    private float ffpsurvivalfixes$spawnYaw = 0.0f;
    @Unique
    private float ffpsurvivalfixes$spawnPitch = 0.0f;
    @Unique
    private boolean ffpsurvivalfixes$initializedSpawnRotation = false;
    @Unique
    private boolean ffpsurvivalfixes$isLockedToStage = false;

    /**
     * Overrides Level#isNight() to return false from 6:00 AM to 12:00 AM
     * inside the redirected Endo01 methods.
     */
    @Redirect(
            method = {"tick", "canOpenConfigMenu", "canBeConfigured", "tickPose", "shouldBeIdle"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;isNight()Z")
    )
    private boolean ffpsurvivalfixes$isNightRedirect(Level instance) {
        // Example: dayTime 30000 leaves 6000, which returns false. From 18000 on, the level's own
        // isNight result is used.
        long dayTime = instance.getDayTime() % 24000L;
        if (dayTime < 18000L) {
            return false; // 6:00 AM to 12:00 AM is daytime mode
        }
        return instance.isNight();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void ffpsurvivalfixes$forceReturnToStageAtDaytime(CallbackInfo ci) {
        // Cast through Object because the mixin class is not a subtype of the target at compile
        // time.
        AbstractEndoEntity endo = (AbstractEndoEntity) (Object) this;
        Level level = endo.level();

        // Movement is applied only on the server side.
        if (level.isClientSide()) {
            return;
        }

        // 1. Initial setup – save the actual spawn rotation on first tick
        if (!ffpsurvivalfixes$initializedSpawnRotation) {
            // Rotation is captured on the first server tick this instance runs and reused for
            // every later snap.
            ffpsurvivalfixes$spawnYaw = endo.getYRot();
            ffpsurvivalfixes$spawnPitch = endo.getXRot();
            ffpsurvivalfixes$initializedSpawnRotation = true;
        }

        long dayTime = level.getDayTime() % 24000L;
        boolean isMidnightToDawn = dayTime >= 18000L;

        // Clearing the lock each night tick makes the entity walk back again the next day.
        if (isMidnightToDawn) {
            // Reset lock when night begins again so it can roam freely
            ffpsurvivalfixes$isLockedToStage = false;
            return; // Endo remains active at night
        }

        // 2. It's daytime (6:00 AM to 12:00 AM).
        Vec3 spawnPos = endo.getSpawnPosition();
        // Without a spawn position, daytime handling does nothing.
        if (spawnPos != null) {
            // Wipe any persisting combat target
            endo.setTarget(null);

            if (ffpsurvivalfixes$isLockedToStage) {
                // Already at stage: lock completely in place
                endo.getNavigation().stop();
                // Re-applied every tick to cancel any movement the entity's own tick produced.
                endo.absMoveTo(spawnPos.x, spawnPos.y, spawnPos.z, ffpsurvivalfixes$spawnYaw, ffpsurvivalfixes$spawnPitch);
                endo.setYBodyRot(ffpsurvivalfixes$spawnYaw);
                endo.setYHeadRot(ffpsurvivalfixes$spawnYaw);
                endo.setDeltaMovement(Vec3.ZERO);
            } else {
                // 3. Still navigating back to stage
                double distanceSqr = endo.position().distanceToSqr(spawnPos);
                
                // If distanceSqr > 1.5^2 (2.25), navigate to spawnPos
                if (distanceSqr > 2.25) {
                    // Reissued every daytime tick until the entity is within 1.5 blocks.
                    endo.getNavigation().moveTo(spawnPos.x, spawnPos.y, spawnPos.z, 0.9);
                } else {
                    // Reached the stage position -> teleport directly and stop pathfinding
                    endo.getNavigation().stop();
                    // Within 1.5 blocks the entity snaps exactly onto the spawn point and
                    // rotation, then locks.
                    endo.absMoveTo(spawnPos.x, spawnPos.y, spawnPos.z, ffpsurvivalfixes$spawnYaw, ffpsurvivalfixes$spawnPitch);
                    endo.setYBodyRot(ffpsurvivalfixes$spawnYaw);
                    endo.setYHeadRot(ffpsurvivalfixes$spawnYaw);
                    endo.setDeltaMovement(Vec3.ZERO);
                    ffpsurvivalfixes$isLockedToStage = true;
                }
            }
        }
    }
}
