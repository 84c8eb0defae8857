/*
 * Flag holding a string value that it saves to and reads from SharedPreferences, a JSONObject or a
 * Bundle under its key, and that falls back to its default when the key is absent.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends Flag {

    public StringFlag(int type, String name, String defValue) {
        super(
                1,
                name,
                defValue,
                null);
    }

    @Override
    public final void save(SharedPreferences.Editor editor, Object obj) {
        String str = (String) obj;
        editor.putString(getKey(), str);
    }

    @Override
    public final Object parse(JSONObject jSONObject) {
        // optString gives the default value when the key is missing from the JSON object.
        return jSONObject.optString(getKey(), (String) getDefaultValue());
    }

    @Override
    public final Object read(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(getKey(), (String) getDefaultValue());
    }

    public final Object readBundle(Bundle bundle) {
        // The Bundle key is a fixed prefix plus getKey(). containsKey decides the branch, so a key
        // that is present but holds null or a non-string value yields null, not the default.
        return !bundle.containsKey("com.google.android.gms.ads.flag.".concat(getKey()))
                ? (String) getDefaultValue()
                : bundle.getString("com.google.android.gms.ads.flag.".concat(getKey()));
    }
}
