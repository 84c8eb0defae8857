/*
 * Supplier singleton whose loadValue returns FlagsHolder.isFlagEnabled() as an Object, read anew
 * on each call rather than cached.
 */
package app.analytics2;

import app.measurement.FlagsHolder;

public final class ResourceSupplier implements Supplier {
    public static final ResourceSupplier INSTANCE = new ResourceSupplier();

    @Override
    public Object loadValue() {
        // Reading ConfigKeys.GENERIC_FLAG makes sure ConfigKeys is initialized.
        final FlagValue config = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder.isFlagEnabled();
    }
}
