package app.ads;

import android.os.Bundle;

/** The request's extras together with the executor that reads them. */
public final class BundledValue {
    public final ListeningExecutorService executor;
    public final Bundle bundle;

    public BundledValue(ListeningExecutorService executor, Bundle bundle) {
        this.executor = executor;
        this.bundle = bundle;
    }
}
