package app.ads;

import org.json.JSONObject;

/** Gives the ad inspector's page its window.inspectorInfo once the page has loaded and is shown. */
public interface InspectorInfoProvider {
    JSONObject getWindowInfo();
}
