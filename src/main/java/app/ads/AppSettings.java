package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app settings JSON that the settings fetch returned, with the time it was last confirmed.
 * Only the time can change: a new JSON makes a new instance.
 */
public final class AppSettings {
    public final String json;
    public volatile long lastUpdateMs;
    public final JSONObject configJson;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
        JSONObject parsed = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                parsed = new JSONObject(json);
            } catch (JSONException e) {
                // A malformed JSON leaves no config to read.
            }
        }
        this.configJson = parsed;
    }

    public final String getJson() {
        return json;
    }

    public final long getLastUpdateMs() {
        return lastUpdateMs;
    }

    /** Records that the same settings were fetched again at this time. */
    public final void touch(long timeMs) {
        lastUpdateMs = timeMs;
    }

    /** The parsed settings, or null when there are none or they are no JSON object. */
    public final JSONObject getConfigJson() {
        return configJson;
    }

    /**
     * The settings' ad units ("ad_unit_id_settings") grouped by format, each with the adapter class
     * names its mediation networks list ("rtb_adapters"); empty when there are no settings.
     */
    public final Map getAdapterGroups() {
        Map groups = new LinkedHashMap();
        JSONArray settings = configJson == null ? null : configJson.optJSONArray("ad_unit_id_settings");
        for (int i = 0; settings != null && i < settings.length(); i++) {
            JSONObject setting = settings.optJSONObject(i);
            if (setting == null) {
                continue;
            }
            List adapterNames = new ArrayList();
            JSONObject mediation = setting.optJSONObject("mediation_config");
            JSONArray networks = mediation == null ? null : mediation.optJSONArray("ad_networks");
            for (int n = 0; networks != null && n < networks.length(); n++) {
                JSONObject network = networks.optJSONObject(n);
                JSONArray adapters = network == null ? null : network.optJSONArray("rtb_adapters");
                for (int a = 0; adapters != null && a < adapters.length(); a++) {
                    String name = adapters.optString(a, "");
                    if (!TextUtils.isEmpty(name)) {
                        adapterNames.add(name);
                    }
                }
            }
            String format = setting.optString("format", "");
            AdUnitGroup group = (AdUnitGroup) groups.get(format);
            if (group == null) {
                group = new AdUnitGroup(new ArrayList());
                groups.put(format, group);
            }
            group.adUnits.add(new AdUnitInfo(setting.optString("ad_unit_id", null), adapterNames));
        }
        return groups;
    }
}
