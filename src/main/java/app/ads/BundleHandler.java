package app.ads;

import org.json.JSONObject;

/**
 * Takes a bundle's values as JSON and gives a future of the result.
 */
public interface BundleHandler {
    ListenableFuture process(JSONObject json);
}
