package adcore;

/**
 * An ad request as the app hands it to a load call; the ad client reads the request it was built
 * from.
 */
public class AdRequest {
    public final ads.client.AdRequest internalRequest;

    public AdRequest(ads.client.AdRequest internalRequest) {
        this.internalRequest = internalRequest;
    }

    public final ads.client.AdRequest getInternalRequest() {
        return this.internalRequest;
    }
}
