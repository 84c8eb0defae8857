package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The session stitching flags, both off unless served: stitching itself (which the service reads
 * before it stitches an upload's session token) and the client's session token.
 */
public final class FeatureSourceImpl implements FeatureSource {
    public static final FlagValue SESSION_STITCHING;
    public static final FlagValue SESSION_TOKEN;

    static {
        FlagSettings factory = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));
        SESSION_STITCHING = factory.createBoolean("measurement.session_stitching.enabled", false);
        SESSION_TOKEN = factory.createBoolean("measurement.session_stitching.client_token", false);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isFeatureAEnabled() {
        return ((Boolean) SESSION_STITCHING.get()).booleanValue();
    }

    @Override
    public final boolean isFeatureBEnabled() {
        return ((Boolean) SESSION_TOKEN.get()).booleanValue();
    }
}
