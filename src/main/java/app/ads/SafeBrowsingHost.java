package app.ads;

import android.view.View;

import java.util.Map;

/**
 * Watches an ad's web view for safe browsing: the resources it loads, the URL a click opens and a
 * capture of the view, sent as one report (SafeBrowsingReporter).
 */
public interface SafeBrowsingHost {
    /** True while the view's capture is still wanted. */
    boolean isEnabled();

    void addResource(String url, Map headers, int type);

    void sendReport();

    void setClickUrl(String clickUrl);

    void captureView(View view);

    SafeBrowsingConfig getConfig();
}
