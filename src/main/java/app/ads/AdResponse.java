/*
 * Builds an immutable ad response by streaming one JSON object through an Android JsonReader. Each
 * recognised key overwrites a local default. Unknown keys, and the flag-gated keys when their flag
 * is off, are skipped so the reader stays on the next name. Fields are assigned only after
 * endObject succeeds, so a malformed stream throws IOException before any object exists.
 */
package app.ads;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import ads.client.AdServiceRegistry;

/**
 * An Ad response.
 */
public final class AdResponse {

    public final List noFillUrls;
    public final int refreshInterval;
    public final String gwsQueryId;
    public final String analyticsQueryAdEventId;
    public final boolean isIdless;
    public final int responseCode;
    public final long latency;
    public final ErrorResponse publicError;
    public final String biddingData;
    public final Bundle responseInfoExtras;

    public AdResponse(JsonReader reader) throws IOException {
        // Defaults stand for absent keys: an empty list and strings, zeros, false, no public error
        // and an empty Bundle.
        List noFillUrls = Collections.emptyList();
        int refreshInterval = 0;
        String gwsQueryId = "";
        String analyticsQueryAdEventId = "";

        boolean isIdless = false;
        int responseCode = 0;
        long latency = 0;
        ErrorResponse publicError = null;
        String biddingData = "";
        Bundle responseInfoExtras = new Bundle();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("nofill_urls".equals(name)) {
                noFillUrls = AdServices.jsonHelper.readStringList(reader);
            } else if ("refresh_interval".equals(name)) {
                refreshInterval = reader.nextInt();
            } else if ("gws_query_id".equals(name)) {
                gwsQueryId = reader.nextString();
            } else if ("analytics_query_ad_event_id".equals(name)) {
                analyticsQueryAdEventId = reader.nextString();
            } else if ("is_idless".equals(name)) {
                isIdless = reader.nextBoolean();
            } else if ("response_code".equals(name)) {
                responseCode = reader.nextInt();
            } else if ("latency".equals(name)) {
                latency = reader.nextLong();
            } else if ((Boolean) AdServiceRegistry.getInstance().get(
                    Flags.publicError) && "public_error".equals(name)
                    && reader.peek() == JsonToken.BEGIN_OBJECT) {
                // Taken only when the publicError flag is on, the key matches and the value is an
                // object. For example, a public_error holding a string falls through every later
                // branch and is skipped.
                publicError = new ErrorResponse(reader);
            } else if ("bidding_data".equals(name)) {
                biddingData = reader.nextString();
            } else if ("response_info_extras".equals(name)
                    && (Boolean) AdServiceRegistry.getInstance().get(
                    Flags.responseInfoExtras)) {
                // A JSONException here is swallowed and a null conversion result is ignored;
                // either way the empty Bundle stays.
                try {
                    Bundle extras = AdServices.jsonHelper.jsonToBundle(
                            AdServices.jsonHelper.readJsonObject(reader));
                    if (extras != null) {
                        responseInfoExtras = extras;
                    }
                } catch (JSONException ignored) {
                }
            } else {
                // skipValue consumes the whole value, including nested objects and arrays, which
                // keeps the loop aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();

        this.noFillUrls = noFillUrls;
        this.refreshInterval = refreshInterval;
        this.gwsQueryId = gwsQueryId;
        this.analyticsQueryAdEventId = analyticsQueryAdEventId;

        this.isIdless = isIdless;
        this.responseCode = responseCode;
        this.latency = latency;
        this.publicError = publicError;
        this.biddingData = biddingData;
        this.responseInfoExtras = responseInfoExtras;
    }
}
