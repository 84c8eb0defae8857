/*
 * Gathers view signals for an anchor view. It calls the reflected method held by
 * ReflectiveSignalTask with the view, the display metrics and two boolean flags, parses the
 * returned string into a ViewSignalResult, and stores the built ViewSignals on the shared builder.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import ads.client.AdServiceRegistry;

public final class ViewSignalTask extends ReflectiveSignalTask {
    public final View anchorView;

    public ViewSignalTask(SignalRequest request, String first, String second, FrameBuilder frameBuilder, int index, int code, View view) {
        super(request, "3NWuanvGeSLpSagLaOAsn/Wjje90r/w2O3UK0Fwg9FAYR9qo+qmBwbA5vWXGCFiO",
                "Y36p4+OnCZGc4+WeLfFtxuI6ijQbwb2FRBUVzIb1EqM=", frameBuilder, index, 57);
        this.anchorView = view;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // With a null anchorView, execute does nothing and the builder is left untouched.
        if (this.anchorView != null) {
            Flag flag = FeatureFlags3.VIEW_MEASURE_FLAG;
            Boolean measureEnabled = (Boolean) AdServiceRegistry.getInstance().get(flag);
            Flag flag2 = FeatureFlags3.VIEW_SCALE_FLAG;
            Boolean scaleEnabled = (Boolean) AdServiceRegistry.getInstance().get(flag2);
            DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();
            // A null target on invoke means the reflected method is called as a static method.
            String result = (String) method.invoke(null, this.anchorView, displayMetrics, measureEnabled, scaleEnabled);
            ViewSignalResult parsed = new ViewSignalResult(result);
            ViewSignalsBuilder signals = ViewSignals.newBuilder();
            signals.setDuration(parsed.duration);
            signals.setLimit(parsed.limit);
            signals.setDelay(parsed.delay);
            // Duration, limit and delay are always set, size only when the scale flag is true, and
            // offset only when the measure flag is true. A null flag value throws
            // NullPointerException at booleanValue.
            if (scaleEnabled.booleanValue()) {
                signals.setSize(parsed.size);
            }
            if (measureEnabled.booleanValue()) {
                signals.setOffset(parsed.offset);
            }
            builder.setViewSignals((ViewSignals) signals.build());
        }
    }
}
