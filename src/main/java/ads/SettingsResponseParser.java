/*
 * Async transform step for a settings response. On success it hands the app settings string to the
 * CSI request sink. It then records the outcome on the request builder, logs the built event to
 * the monitor and returns an already completed null future.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.CuiMonitor;
import app.ads.Function;
import app.ads.FutureUtil;
import app.ads.ListenableFuture;
import app.ads.Request;

/**
 * Parses a JSON settings response, hands any fetched settings on on success,
 * and reports the outcome to a CuiMonitor.
 */
public final class SettingsResponseParser implements Function {
    public final CuiMonitor monitor;
    public final Request settingsState;

    public SettingsResponseParser(CuiMonitor cuiMonitor, Request settingsState) {
        this.monitor = cuiMonitor;
        this.settingsState = settingsState;
    }

    @Override
    public final ListenableFuture apply(Object responseJson) throws JSONException {
        CuiMonitor cuiMonitor = this.monitor;
        Request settingsState = this.settingsState;

        JSONObject jsonResponse = (JSONObject) responseJson;
        // A missing isSuccessful key counts as failure, so no settings are read.
        boolean isSuccessful = jsonResponse.optBoolean("isSuccessful", false);
        if (isSuccessful) {
            // getString throws if the key is absent, so apply fails before the outcome is logged.
            String appSettings = jsonResponse.getString("appSettingsJson");
            ServiceLocator.getThreadPool().getCsiRequestSink().setAppSettings(appSettings);
        }

        settingsState.setSuccess(isSuccessful);
        cuiMonitor.logEvent(settingsState.build());
        return FutureUtil.immediateFuture(null);
    }
}
