package app.measurement;

public final class MeasurementFlags implements Checkable2 {

    public static final FlagValue disableFirebaseInstanceId;

    static {

        FlagsBuilder builder = new FlagsBuilder(ConfigNamespace.uriFor("com.google.android.gms.measurement"));

        disableFirebaseInstanceId = builder.withDefaults().createFlag("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) disableFirebaseInstanceId.get()).booleanValue();
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
