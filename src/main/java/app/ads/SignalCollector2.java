/*
 * Contract for gathering JSON signals and debug signals, recording touches, and resetting
 * collected state.
 */
package app.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface SignalCollector2 {

    JSONObject getSignals();

    JSONObject getDebugSignals();

    void reset();

    void recordTouch(MotionEvent event);

}  // END INTERFACE
