package app.measurement;

public final class RetrieveDeeplinkFlag implements BooleanFlag {
    /**
     * Defaults to true when no override is set.
     */
    public static final FlagValue RETRIEVE_DEEPLINK_FROM_BOW = new FlagFactory(ConfigUris.getContentUri("com.google.android.gms.measurement")).withDefaults().createBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override // app.measurement.BooleanFlag
    public final boolean getValue() {
        return ((Boolean) RETRIEVE_DEEPLINK_FROM_BOW.get()).booleanValue();
    }
}
