/*
 * Turns names and bundles into text for log lines; every name formatter returns its input
 * unchanged.
 */
package app.analytics2;

import android.os.Bundle;

/**
 * Formats event, parameter and user property names and event bundles for the engine's log lines.
 */
public final class EventNameFormatter {

    public final String formatEventName(String name) {
        return name;
    }

    public final String formatParamName(String name) {
        return name;
    }

    public final String formatUserPropertyName(String name) {
        return name;
    }

    public final String formatConditionalEventName(String name) {
        return name;
    }

    public final String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        StringBuilder text = new StringBuilder("Bundle[{");
        for (String key : bundle.keySet()) {
            // "Bundle[{" is 8 characters, so a separator goes before every entry but the first.
            // For keys a=1 and b=2, the result is "Bundle[{a=1, b=2}]"; an empty bundle gives
            // "Bundle[{}]".
            if (text.length() != 8) {
                text.append(", ");
            }
            text.append(formatParamName(key)).append('=').append(bundle.get(key));
        }
        return text.append("}]").toString();
    }
}
