package app.ads;

import android.view.Surface;

/**
 * Captures an owner and a surface so the surface can later be set on the owner's player, on
 * whatever thread runs this.
 */
public final class SurfaceAttachRunnable implements Runnable {
    public final SurfaceOwner owner;
    public final Surface surface;

    public SurfaceAttachRunnable(SurfaceOwner surfaceOwner, Surface surface) {
        this.owner = surfaceOwner;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // The player is looked up at run time, not at construction, so it is whichever player the
        // owner holds when this runs.
        SurfaceOwner.getPlayer(this.owner).setSurface(this.surface);
    }
}
