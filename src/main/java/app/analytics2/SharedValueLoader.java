package app.analytics2;

import app.measurement.SharedValueFlags;

/**
 * Stateless Supplier, so the single INSTANCE can be shared.
 */
public final class SharedValueLoader implements Supplier {
    public static final SharedValueLoader INSTANCE = new SharedValueLoader();

    @Override
    public final Object loadValue() {
        // Reading the flag makes sure the flag registry is initialized first.
        FlagValue flag = ConfigKeys.GENERIC_FLAG;
        // The value comes from SharedValueFlags; GENERIC_FLAG is read only for its side effect.
        return SharedValueFlags.sharedValue();
    }
}
