/*
 * Turns a signals JSON object into a settings update. npa_reset takes priority and gives -1;
 * otherwise npa gives 1 or 0. The code is stored with the timestamp, which is 0 when absent.
 */
package app.ads;

import org.json.JSONObject;

public final class NpaSettingsHandler implements SignalsCallback {
   public final ConfigSettings settings;

   public NpaSettingsHandler(ConfigSettings settings) {
      this.settings = settings;
   }

   @Override
   public final void onSignalsReady(JSONObject configData) {
      long timestamp = configData.optLong("timestamp");
      int code = configData.optBoolean("npa_reset") ? -1 : (configData.optBoolean("npa") ? 1 : 0);
      this.settings.update(code, timestamp);
   }
}
