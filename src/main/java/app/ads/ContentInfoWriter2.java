package app.ads;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ads.client.AdServiceLocator;
import ads.core.VerboseLog;

/**
 * Merges every key of the stored JSON object into a "content_info" child of the JSON passed to
 * applyTo, creating that child if it is absent. Existing keys with the same name are overwritten.
 */
public final class ContentInfoWriter2 implements JsonApplier {
    public final JSONObject appIndexingJson;

    public ContentInfoWriter2(JSONObject jSONObject) {
        this.appIndexingJson = jSONObject;
    }

    @Override
    public final void applyTo(Object obj) {
        // A non-JSONObject argument throws ClassCastException, which the catch below does not
        // handle.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            JSONObject orCreateObject = AdServiceLocator.getAdUtils().getOrCreateObject(jSONObject, "content_info");
            JSONObject jSONObject2 = this.appIndexingJson;
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                orCreateObject.put(next, jSONObject2.get(next));
            }
        } catch (JSONException unused) {
            VerboseLog.logVerbose("Failed putting app indexing json.");
        }
    }
}
