/*
 * Passes the two stored ints to dispatch on whatever zzcgv._m returns for the stored source, doing
 * nothing when that is null.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgv;

public final class DispatchRunnable implements Runnable {
    public final int first;
    public final int second;
    public final zzcgv source;

    public DispatchRunnable(zzcgv source, int i, int i2) {
        this.source = source;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void run() {
        zzcgv view = this.source;
        if (zzcgv._m(view) != null) {
            zzcgv._m(view).dispatch(this.first, this.second);
        }
    }
}
