/*
 * Supplier singleton whose loadValue returns Platform.getValue() as an Object, read again on each
 * call with no caching.
 */
package app.analytics2;

import app.measurement.Platform;

public final class LongSupplier implements Supplier {

    public static final LongSupplier INSTANCE = new LongSupplier();

    @Override
    public Object loadValue() {
        // Reading ConfigKeys.GENERIC_FLAG makes sure ConfigKeys is initialized.
        final FlagValue config = ConfigKeys.GENERIC_FLAG;
        return Platform.getValue();
    }
}
