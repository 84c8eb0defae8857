package app.ads;

import android.os.IInterface;

/** The binder callback a signal generator answers a batch of URLs on. */
public interface Callback4 extends IInterface {
}
