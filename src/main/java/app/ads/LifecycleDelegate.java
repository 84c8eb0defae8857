/*
 * Forwards destroy, resume and pause events to one AdWebView and does nothing when that view is
 * null; the Context argument is never used.
 */
package app.ads;

import android.content.Context;

public final class LifecycleDelegate
        implements
            LifecycleListener2 {

    public final AdWebView adView;

    public LifecycleDelegate(AdWebView adView) {
        this.adView = adView;
    }

    @Override
    public void onDestroy(Context context) {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume(Context context) {
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onPause(Context context) {
        if (adView != null) {
            adView.onPause();
        }
    }
}
