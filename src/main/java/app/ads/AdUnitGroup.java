package app.ads;

import java.util.List;

/** The ad units of one format in the app settings (AppSettings.getAdapterGroups). */
public final class AdUnitGroup {
    public final List adUnits;

    public AdUnitGroup(List adUnits) {
        this.adUnits = adUnits;
    }
}
