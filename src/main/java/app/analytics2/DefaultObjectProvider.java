package app.analytics2;

import app.measurement.ProviderDefaults;

/**
 * Shared supplier with no fields; use INSTANCE instead of constructing new ones.
 */
public final class DefaultObjectProvider implements Supplier {
    public static final DefaultObjectProvider INSTANCE = new DefaultObjectProvider();

    @Override
    public final Object loadValue() {
        // Reading the flag makes sure the flag definitions are loaded first.
        FlagValue flag = ConfigKeys.GENERIC_FLAG;
        return ProviderDefaults.getDefault();
    }
}
