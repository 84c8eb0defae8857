package app.ads;

import android.net.Uri;
import ads.client.AdClickListener;
import ad.overlay.OverlayListener;
import ad.overlay.OverlayReadyListener;
import ads.UrlNavigator;

/**
 * A web view that hosts an ad. It also receives ad clicks, because it extends AdClickListener.
 */
public interface AdWebView2 extends AdClickListener, Callback {

    void addLoadCallback(LoadCallback callback);

    void onAdFailed();

    void onAdLoaded();

    void onAdShown();

    void setAdEventListener(BooleanCallback listener);

    /**
     * Unlike setSize below, this call carries the autoSize flag along with the dimensions.
     */
    void setSizeWithFlag(int width, int height, boolean autoSize);

    void destroy();

    /**
     * Takes every listener and helper in one call. They are matched by position, so arguments must
     * follow this exact order.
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

    void resume();

    public void setMuted(boolean mute);

    void setSize(int width, int height);

    public void setVisible(boolean visible);

}
