/*
 * Contract for a web view that hosts an ad. It is wired through initialize with its listeners and
 * handlers, then loads URLs, is sized, shown or hidden, and muted. It counts pending loads through
 * increment and decrement calls, and reports clicks and load completion through registered
 * callbacks.
 */
package app.ads;

import android.net.Uri;
import ads.client.AdClickListener;
import ad.overlay.OverlayListener;
import ad.overlay.OverlayReadyListener;
import ads.UrlNavigator;

/**
 * A web view that hosts an ad. It also receives ad clicks (notifyAdClicked).
 */
public interface AdWebView2 {

    void addLoadCallback(LoadCallback callback);

    void checkViewWhenAttached();

    void abortLoad();

    void notifyAdClicked();

    void setAdEventListener(BooleanCallback listener);

    void setSizeWithFlag(int width, int height, boolean autoSize);

    void incrementPendingLoads();

    void decrementPendingLoads();

    /**
     * Takes every listener, handler and the enabled flag in one call; arguments are matched by
     * position and type.
     */
    void initialize(AdClickListener adOverlay, DataListener adSettings, OverlayListener appEventListener,
                    MessageListener loadAdOptionsParcel, OverlayReadyListener onContextMenuListener,
                    boolean enabled, InterstitialConfig onCustomScreenTapListener, UrlNavigator clickHandler,
                    ResizeListener onCustomClickListener, SafeBrowsingHost safeBrowsingHost,
                    ClickTracker safeBrowsingResponse, ClickSink appMuteListener, CallContext appVolumeListener,
                    ConversionTracker appOrientationListener, NetworkExtrasHandler appEventListener2, Callback callback);

    boolean isVisible();

    UrlNavigator getDisplayState();

    void loadUrl(Uri uri);

    void triggerClickCallback();

    void markLoaded();

    public void setMuted(boolean mute);

    void setSize(int width, int height);

    public void setVisible(boolean visible);

}
