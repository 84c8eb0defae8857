package app.ads;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentInfoWriter2 implements ContentWriter {
    public final JSONObject appIndexingJson;

    public ContentInfoWriter2(JSONObject jSONObject) {
        this.appIndexingJson = jSONObject;
    }

    /**
     * Copies each top-level key into "content_info", replacing keys with the same name. If a
     * JSONException occurs, copying stops, keys already copied stay, and only a verbose log
     * records it.
     */
    @Override // app.ads.ContentWriter
    public final void write(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            JSONObject orCreateObject = AdSdk.jsonHelper.getOrCreateObject(jSONObject, "content_info");
            JSONObject jSONObject2 = this.appIndexingJson;
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                orCreateObject.put(next, jSONObject2.get(next));
            }
        } catch (JSONException unused) {
            AdSdk.logger.logVerbose("Failed putting app indexing json.");
        }
    }
}
