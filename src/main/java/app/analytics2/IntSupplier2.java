/*
 * Supplier singleton whose loadValue casts FlagsHolder2.getAudienceFilterResultMaxCount() to int
 * and returns it boxed as an Integer, read fresh each call.
 */
package app.analytics2;

import app.measurement.FlagsHolder2;

public final class IntSupplier2 implements Supplier {

    public static final IntSupplier2 INSTANCE = new IntSupplier2();

    @Override
    public Object loadValue() {
        // Reading ConfigKeys.GENERIC_FLAG makes sure ConfigKeys is initialized.
        final FlagValue config = ConfigKeys.GENERIC_FLAG;
        return (int) FlagsHolder2.getAudienceFilterResultMaxCount();
    }
}
