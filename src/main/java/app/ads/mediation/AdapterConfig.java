package app.ads.mediation;

import android.os.Bundle;

import app.ads.AdFormat;

/** One ad format a custom adapter is initialized for, with its server settings. */
public final class AdapterConfig {
    public final AdFormat format;
    public final Bundle serverParameters;

    public AdapterConfig(AdFormat format, Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }
}
