/*
 * Supplier singleton whose loadValue returns ProviderFlags.getValue() as an Object, read again on
 * each call since nothing is cached.
 */
package app.analytics2;

import app.measurement.ProviderFlags;

public final class ProviderSupplier implements Supplier {

    public static final ProviderSupplier INSTANCE = new ProviderSupplier();

    @Override
    public Object loadValue() {
        // Reading ConfigKeys.GENERIC_FLAG makes sure ConfigKeys is initialized.
        final FlagValue config = ConfigKeys.GENERIC_FLAG;
        return ProviderFlags.getValue();
    }
}
