/*
 * Runnable that, if zzcgv._m returns non-null for the owner, calls Xg and then bvv$ with true only
 * while zzcgv.d is false, and then calls YB9.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgv;

public final class AdDismissTask implements Runnable {
    public final zzcgv owner;

    public AdDismissTask(zzcgv owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzcgv._m(this.owner) != null) {
            if (!zzcgv.d(this.owner)) {
                zzcgv._m(this.owner).Xg();
                zzcgv.bvv$(this.owner, true);
            }
            zzcgv._m(this.owner).YB9();
        }
    }
}
