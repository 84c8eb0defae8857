package app.ads;

import android.os.Bundle;

/** Supplies the extras bundle of the session's ad request. */
public final class BundleSupplier implements Provider3 {
    private final SessionContext sessionContext;

    public BundleSupplier(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public final Bundle getBundle() {
        return sessionContext.extras;
    }

    @Override
    public final Bundle get() {
        return getBundle();
    }
}
