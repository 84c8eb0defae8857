package adcore;

import ads.client.AdViewHolder;

/**
 * The app-facing view of the response that served an ad, read through the response-info
 * interface of the loaded ad.
 */
public final class ResponseInfo {
    public final AdViewHolder holder;

    public ResponseInfo(AdViewHolder holder) {
        this.holder = holder;
    }

    /** Null when the ad gave no response info. */
    public static ResponseInfo from(AdViewHolder holder) {
        return holder == null ? null : new ResponseInfo(holder);
    }

    public final String getResponseId() {
        return this.holder.getResponseId();
    }
}
