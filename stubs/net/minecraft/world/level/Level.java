// Stand-in for the game's level; isNight() is true while the sky is dark, cycle ticks 13000 to 22999.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;
    private long dayTime;
    private long gameTime;

    public Level(boolean clientSide, long dayTime) {
        this.clientSide = clientSide;
        this.dayTime = dayTime;
    }

    public void tickTime() { gameTime++; dayTime++; }
    public long getDayTime() { return dayTime; }
    public long getGameTime() { return gameTime; }
    public boolean isClientSide() { return clientSide; }
    public boolean isNight() { return dayTime % 24000L >= 13000L && dayTime % 24000L < 23000L; }
}
