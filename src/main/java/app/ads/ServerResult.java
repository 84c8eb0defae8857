package app.ads;

import org.json.JSONObject;

/**
 * The ad server's answer to one ad request: the request, its metadata as {@link AdResponse} reads
 * it, and the whole answer (the ad unit and format served, the creative).
 */
public final class ServerResult {
    public final PackageRequest request;
    public final AdResponse response;
    public final JSONObject ad;

    public ServerResult(PackageRequest request, AdResponse response, JSONObject ad) {
        this.request = request;
        this.response = response;
        this.ad = ad;
    }
}
