package app.ads;

import android.os.HandlerThread;

/** Gives a new, unstarted thread for a codec adapter. */
public interface ThreadSupplier {
    HandlerThread get();
}
