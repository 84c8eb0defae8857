/*
 * Runnable that, when run, calls lN6 on the result of zzcgv._m for the held object, and skips that
 * call when the result is null.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgv;

public final class DestroyRunnable implements Runnable
{
    public final zzcgv ad;

    public DestroyRunnable(zzcgv ad)
    {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (zzcgv._m(this.ad) != null) {
            zzcgv._m(this.ad).lN6();
        }
    }
}
