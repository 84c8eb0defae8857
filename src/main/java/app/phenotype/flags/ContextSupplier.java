/*
 * Supplies flag code with its Context and with a supplier of an optional UriParamLookup.
 */
package app.phenotype.flags;

import android.content.Context;

import app.measurement.UriParamLookup;

public abstract class ContextSupplier {
    public abstract Context getContext();

    public abstract ValueSupplier<OptionalValue<UriParamLookup>> getSupplier();
}
