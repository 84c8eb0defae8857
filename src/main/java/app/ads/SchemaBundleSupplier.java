/*
 * Supplies signal type 15 as an already-completed future. It holds a writer that puts the schema
 * string under key_schema, or null when the NamedValue or its value is null or empty.
 */
package app.ads;

import android.os.Bundle;

public final class SchemaBundleSupplier implements SignalProvider {
    public final NamedValue schemaHolder;

    public SchemaBundleSupplier(NamedValue namedValue) {
        this.schemaHolder = namedValue;
    }

    @Override
    public final ListenableFuture collectSignals() {
        NamedValue namedValue = this.schemaHolder;
        return FutureUtil.immediateFuture((namedValue == null || namedValue.getValue() == null || this.schemaHolder.getValue().isEmpty()) ? null : (BundleWriter) bundle -> ((Bundle) bundle).putString("key_schema", this.schemaHolder.getValue()));
    }

    @Override
    public final int getSignalType() {
        return 15;
    }
}
