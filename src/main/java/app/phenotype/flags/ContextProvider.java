/*
 * Holds a context and a supplier of flag overrides, such as Config2, and returns them through
 * ContextSupplier's getters. Both are kept exactly as given, and nothing is computed here.
 */
package app.phenotype.flags;

import android.content.Context;

import app.measurement.UriParamLookup;

public final class ContextProvider extends ContextSupplier {
    public final Context context;
    public final ValueSupplier<OptionalValue<UriParamLookup>> supplier;

    public ContextProvider(Context context, ValueSupplier<OptionalValue<UriParamLookup>> supplier) {
        this.context = context;
        this.supplier = supplier;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ValueSupplier<OptionalValue<UriParamLookup>> getSupplier() {
        return supplier;
    }
}
