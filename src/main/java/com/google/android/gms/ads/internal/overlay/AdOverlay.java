package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ad.overlay.OverlayException;
import ad.overlay.WebViewPlaceholder;
import app.ads.AdLog;
import app.ads.AdWebView;

/**
 * An ad overlay shown in an activity (AdOverlayActivity): the web view of its parcel, full screen,
 * with the URL or HTML the parcel names loaded in it. The overlay kinds of ad.overlay extend it.
 */
public class AdOverlay {
    /** The activity the overlay is shown in. */
    public final Activity activity;
    /** The parcel the overlay was opened with. */
    public AdOverlayInfoParcel adOverlayInfo;
    /** The web view the overlay shows. */
    public AdWebView webView;
    /** Why the overlay ended; 0 while it is shown (InvalidOverlay sets 4). */
    public int closeReason;
    /** Set once the web view shown in the overlay has finished loading. */
    public volatile boolean webViewLoaded;
    /** Whether the creative draws its own close button ("/customClose"). */
    public volatile boolean customClose;
    /** Where the web view sat before the overlay took it (an expanded banner); null when it had no parent. */
    public WebViewPlaceholder placeholder;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }

    /** Shows the parcel's web view in the activity and tells the overlay listener; without one it finishes. */
    public void onCreate(Bundle savedInstanceState) {
        if (adOverlayInfo == null || adOverlayInfo.webView == null) {
            activity.finish();
            return;
        }
        webView = adOverlayInfo.webView;
        webView.setOverlayListener(this);
        View view = webView.getView();
        if (view.getParent() instanceof ViewGroup) {
            try {
                placeholder = new WebViewPlaceholder(webView);
            } catch (OverlayException e) {
                AdLog.warn("Could not take the web view out of its parent.", e);
            }
        }
        activity.setContentView(view);
        if (adOverlayInfo.orientation != -1) {
            activity.setRequestedOrientation(adOverlayInfo.orientation);
        }
        if (adOverlayInfo.html != null) {
            webView.loadDataWithBaseURL(adOverlayInfo.url, adOverlayInfo.html, "text/html", "UTF-8", null);
        } else if (adOverlayInfo.url != null) {
            webView.loadUrl(adOverlayInfo.url);
        }
        if (adOverlayInfo.overlayListener != null) {
            adOverlayInfo.overlayListener.onShow();
        }
    }

    /** The back key was pressed in the overlay's activity. */
    public void onBack() {
        if (adOverlayInfo != null && adOverlayInfo.overlayListener != null) {
            adOverlayInfo.overlayListener.onBack();
        }
    }

    /**
     * The overlay's activity is going away: the web view leaves the overlay and the listener hears
     * of it, then of why it closed (closeReason, one-based; 1 while closeReason is still 0, closed from the app's side).
     * A web view taken from a parent goes back to its place there.
     */
    public void onClose() {
        if (webView != null) {
            webView.setOverlayListener(null);
            if (placeholder != null) {
                View view = webView.getView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                placeholder.parent.addView(view, placeholder.index, placeholder.layoutParams);
            }
            if (adOverlayInfo.overlayListener != null) {
                adOverlayInfo.overlayListener.onDismiss();
                adOverlayInfo.overlayListener.setOrientation(closeReason == 0 ? 1 : closeReason);
            }
        }
    }

    /** Told by the web view's client when the web view has finished loading. */
    public void onWebViewLoaded() {
        this.webViewLoaded = true;
    }
}
