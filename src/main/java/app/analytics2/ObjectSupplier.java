/*
 * Supplier singleton whose loadValue returns FlagsHolder2.getUploadInterval() as an Object, read
 * anew on each call rather than cached.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class ObjectSupplier implements Supplier {

    public static final ObjectSupplier INSTANCE = new ObjectSupplier();

    @Override
    public Object loadValue() {
        // Reading ConfigKeys.GENERIC_FLAG makes sure ConfigKeys is initialized.
        final FlagValue config = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder2.getUploadInterval();
    }
}
