package app.measurement;

public final class SyntheticDataFlag implements FlagReader {
    public static final FlagValue flag;

    static {
        // Built once when the class loads. false is the default passed for the flag.
        flag = new FlagsBuilder(ConfigNamespace.forPackage("com.google.android.gms.measurement")).build()
                .createFlag("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean getValue() {
        return ((Boolean) flag.get()).booleanValue();
    }
}
