package app.ads;

import java.util.List;

/** One ad unit of the app settings, with the class names of the adapters that mediate it. */
public final class AdUnitInfo {
    public final String adUnitId;
    public final List adapterNames;

    public AdUnitInfo(String adUnitId, List adapterNames) {
        this.adUnitId = adUnitId;
        this.adapterNames = adapterNames;
    }
}
