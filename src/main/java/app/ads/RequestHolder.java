/*
 * Wraps an AdSizeHolder in a Marker2 subtype through the final delegate field.
 */
package app.ads;

import ads.client.AdSizeHolder;

public final class RequestHolder extends Marker2 {
    public final AdSizeHolder delegate;

    public RequestHolder(AdSizeHolder adSizeHolder) {
        this.delegate = adSizeHolder;
    }
}
