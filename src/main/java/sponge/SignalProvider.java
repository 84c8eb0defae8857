package sponge;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A source of click and view signals: it is told of touches and of the ad's view, and answers an
 * encoded signal string for an ad request (getSignal) or a click (collectSignal).
 */
public interface SignalProvider {
    String getSignal(Context context);

    String getSignal(Context context, String query, View view);

    String getSignal(Context context, String query, View view, Activity activity);

    String collectSignal(Context context, View view, Activity activity);

    void registerView(View view);

    void recordMotionEvent(MotionEvent event);

    void recordEvent(int action, int x, int y);
}
