/*
 * Builds a new BundledValue on each get() from the shared default ad executor, which is
 * null-checked first, and a Bundle read from the storage provider.
 */
package app.ads;

import android.os.Bundle;
import app.common.Preconditions;

public final class BundledTemplateProvider implements Provider3 {

    public final Provider2 context;
    public final Provider2 storage;

    public BundledTemplateProvider(Provider2 context, Provider2 storage) {
        this.context = context;
        this.storage = storage;
    }

    @Override
    public final Object get() {
        var executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        // storage must be a BundleSupplier at runtime, or this cast throws ClassCastException.
        Bundle bundle = ((BundleSupplier)storage).getBundle();
        return new BundledValue(
                executor,
                bundle
        );
    }
}
