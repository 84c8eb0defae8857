package app.ads;

import java.util.Iterator;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

/**
 * Finds the ad unit whose settings apply to an ad unit id that has none of its own. The app
 * settings' "ad_unit_patterns" object holds, for each format, an object that maps a regular
 * expression to the ad unit id whose settings apply to every id it matches whole.
 */
public final class AdUnitPatternMatcher {
    private AdUnitPatternMatcher() {
    }

    /** The first matching pattern's ad unit id, or "" when no pattern of the format matches. */
    public static String match(JSONObject patterns, String adUnitId, String format) {
        if (patterns == null) {
            return "";
        }
        JSONObject byPattern = patterns.optJSONObject(format);
        if (byPattern == null) {
            return "";
        }
        Iterator<String> keys = byPattern.keys();
        while (keys.hasNext()) {
            String pattern = keys.next();
            try {
                if (Pattern.matches(pattern, adUnitId)) {
                    return byPattern.optString(pattern, "");
                }
            } catch (PatternSyntaxException e) {
                AdLog.warn("Invalid ad unit pattern " + pattern, e);
            }
        }
        return "";
    }
}
