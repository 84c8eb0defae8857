package app.ads;

import android.os.Bundle;

/** A mediation adapter class named in the app settings, with the format and data it goes with. */
public final class AdapterEntry {
    public final String adapterClassName;
    public final String format;
    public final Bundle extras;

    public AdapterEntry(String adapterClassName, String format, Bundle extras) {
        this.adapterClassName = adapterClassName;
        this.format = format;
        this.extras = extras;
    }
}
