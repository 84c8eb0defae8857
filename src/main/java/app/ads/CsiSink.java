package app.ads;

import android.content.Context;

import java.util.Map;

/**
 * Takes the settings of a CSI (client-side instrumentation) report once they are checked.
 */
public interface CsiSink {
    void record(Context context, String afmaVersion, String slot, Map<String, String> extras);
}
