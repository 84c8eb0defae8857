/*
 * Makes a new ValueBundle on each call: the client factory builds an adapter client from the name
 * and JSON, and it is paired with a new event forwarder and the name.
 */
package app.ads;

import org.json.JSONObject;

public final class AdapterProvider implements MediationLoader {

    public final Context2 clientFactory;

    public AdapterProvider(Context2 clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public final ValueBundle create(String str, JSONObject jSONObject) throws JsonTypeException {
        // A JsonTypeException from the factory propagates and no bundle is made.
        AdClientWrapper client = this.clientFactory.createAdapter(str, jSONObject);
        AdEventForwarder listener = new AdEventForwarder();
        return new ValueBundle(client, listener, str);
    }
}
