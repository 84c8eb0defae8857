/*
 * Supplier singleton whose loadValue returns InstanceFlags.getValue() as an Object, read again on
 * each call since nothing is cached.
 */
package app.analytics2;

import app.measurement.InstanceFlags;

public final class InstanceSupplier implements Supplier {

    public static final InstanceSupplier INSTANCE = new InstanceSupplier();

    @Override
    public Object loadValue() {
        // Reading ConfigKeys.GENERIC_FLAG makes sure ConfigKeys is initialized.
        final FlagValue config = ConfigKeys.GENERIC_FLAG;
        return InstanceFlags.getValue();
    }
}
