/*
 * Two-level lookup: the Uri's string form selects an inner ValueMap, and a key derived only from
 * the fourth argument selects the value inside it.
 */
package app.measurement;

import android.net.Uri;
import app.util.ValueMap;

public final class UriParamLookup {
    public final ValueMap uriMap;

    public UriParamLookup(ValueMap valueMap) {
        this.uriMap = valueMap;
    }

    public final String lookup(Uri uri, String str, String str2, String str3) {
        // A null uri, or a uri with no inner map, yields null.
        if (uri != null) {
            ValueMap valueMap = (ValueMap) this.uriMap.get(uri.toString());
            if (valueMap == null) {
                return null;
            }
            return (String) valueMap.get("".concat(String.valueOf(str3)));
        }
        return null;
    }
}
