package app.ads;

/** Owns the player that a video surface, once it exists, is handed to. */
public final class SurfaceOwner {
    public final LegacyPlayer player;

    public SurfaceOwner(LegacyPlayer player) {
        this.player = player;
    }

    public static LegacyPlayer getPlayer(SurfaceOwner owner) {
        return owner.player;
    }
}
