/*
 * Runnable that, when run, passes the held view, the event name surfaceCreated and an empty string
 * array to a static method of the view's class.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzchf;

public final class SurfaceCreatedRunnable implements Runnable {
    public final zzchf view;

    public SurfaceCreatedRunnable(zzchf view) {
        this.view = view;
    }

    @Override
    public final void run() {
        zzchf.uO1(this.view, "surfaceCreated", new String[0]);
    }
}
