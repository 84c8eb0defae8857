/*
 * Picks a live DelegatingRequest or an inert NoopRequest for a numeric kind. A request is live
 * only when CuiMonitor.shouldSample() is true and the MonitoringFlags flag chosen by the kind
 * reads true; createAdapterWithConfig then configures live ones.
 */
package app.ads;

import android.content.Context;

import ads.client.AdRequestParcel;

public final class AdapterFactory {
    public static Request createAdapter(Context context, int i) {
        Flag flagValue2;
        if (CuiMonitor.shouldSample()) {
            // The kind is shifted by two before matching: i of 4, 5, 8, 9 or 10 reads V2_ENABLED,
            // i of 7 reads ENABLED, and any other i reads V3_ENABLED.
            int kind = i - 2;
            if (kind != 2 && kind != 3) {
                if (kind == 5) {
                    flagValue2 = MonitoringFlags.ENABLED;
                } else if (kind != 6 && kind != 7 && kind != 8) {
                    flagValue2 = MonitoringFlags.V3_ENABLED;
                } else {
                    flagValue2 = MonitoringFlags.V2_ENABLED;
                }
            } else {
                flagValue2 = MonitoringFlags.V2_ENABLED;
            }
            if (((Boolean) flagValue2.get()).booleanValue()) {
                return new DelegatingRequest(context, i);
            }
        }
        return new NoopRequest();
    }

    public static Request createAdapterWithConfig(Context context, int i, int timeout, AdRequestParcel adRequestData) {
        // Kind 7 maps to ENABLED, and a NoopRequest comes back unconfigured.
        Request createAdapter = createAdapter(context, 7);
        if (!(createAdapter instanceof DelegatingRequest)) {
            return createAdapter;
        }
        createAdapter.start();
        createAdapter.setTimeout(timeout);
        if (RequestHelper.isValidPattern(adRequestData.requestAgent)) {
            createAdapter.setPattern(adRequestData.requestAgent);
        }
        return createAdapter;
    }
}
