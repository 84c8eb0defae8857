package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SKU 详情：商店结算服务以 JSON 描述的一个 SKU
 */
public class SkuDetails {
    public final String originalJson;
    public final JSONObject parsedJson;

    /**
     * Throws JSONException when the store's text is not a JSON object.
     */
    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    /**
     * The SKU's type, such as inapp, subs or play_pass_subs.
     */
    public String getType() {
        return this.parsedJson.optString("type");
    }

    /**
     * The package the SKU belongs to; empty when the details name none.
     */
    public String getPackageName() {
        return this.parsedJson.optString("packageName");
    }
}
