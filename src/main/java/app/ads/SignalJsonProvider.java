package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response payload as JSON; yields null when it is not valid JSON. */
public final class SignalJsonProvider implements Provider3 {
  public final Provider2 responseProvider;

  public SignalJsonProvider(Provider2 responseProvider) {
    this.responseProvider = responseProvider;
  }

  @Override
  public final Object get() {
    ServerResponse response = ((ResponseModule) responseProvider).getResponse();
    JSONObject json = null;
    try {
      json = new JSONObject(response.jsonPayload);
    } catch (JSONException ignored) {
    }
    return json;
  }
}
