package app.ads;

import org.json.JSONObject;

public interface SignalsCallback {

    void onSignalsReady(JSONObject signals);

}  // END INTERFACE
