/*
 * Declares the contract for an ad-rendering web view that combines many listener and host
 * interfaces with WebView-style loading, navigation, lifecycle and view-geometry methods.
 * Implementations travel as AdWebView values: AdWebViewAdapter passes one to AdWebViewBase, and
 * ResultObserver casts a successful result to this type and calls bindListeners with the request
 * and response it captured. Methods marked @Override are also declared by one of the extended
 * interfaces.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.SignalReceiver;
import ads.ServiceBundle;
import ads.client.AdClickListener;
import app.util.Filter;

public interface AdWebView extends AdClickListener, Callback, AdViewCallbacks, ImpressionListener, ContentListener, AdStateListener, EventSink, Callback3, EventCallback2, SignalReceiver, ConfigListener, DataListener, ActivityAdHost, ViewProvider {

    @Override
    void setPrecacheListener(String str, PrecacheListener mraidBridge);

    /**
     * Registers a handler under an event name; removeJsEvent below takes the same name-and-handler
     * parameters.
     */
    void setJavascriptListener(String eventName, GmsgHandler jsEvent);

    void attachContext(Context context);

    void cleanup();

    void setAdListener(EventListener2 adEventListener);

    void setOverlayListener(com.google.android.gms.ads.internal.overlay.AdOverlay overlayListener);

    void postMessage(String event, String data, String originUrl);

    void setAdMetadata(SignalCollector2 adSignalCollector);

    void refresh();

    void stopLoading();

    void setOverlayDelegate(com.google.android.gms.ads.internal.overlay.AdOverlay overlayDelegate);

    boolean isDetached();

    Context getApplicationContext();

    void setClickable(boolean clickable);

    void pauseUpdates();

    boolean isAttached();

    void removeJsEvent(String eventName, GmsgHandler jsEvent);

    void addCallback(String eventName, Filter jsEvent);

    @Override
    View getView();

    boolean isLoaded();

    boolean canGoBack();

    void setMuted(boolean isMute);

    WebViewClient getWebViewClient();

    com.google.android.gms.ads.internal.overlay.AdOverlay getAdOverlay();

    String getDayLabel();

    boolean isVisible();

    void setVisible(boolean isVisible);

    /**
     * The geometry methods from here through getWidth share names and parameters with
     * android.view.View, so callers can size and place the ad through this interface instead of
     * going through getView.
     */
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * The View method of the same name writes the x then y screen coordinates into the first two
     * elements of the caller's array.
     */
    void getLocationOnScreen(int[] locateArray);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    void destroyAdView();

    void onUpdate();

    boolean shouldOverride(boolean active, int resizeMode);

    void setPaused(boolean paused);

    /**
     * These three loaders take the same parameters as the WebView methods of the same names.
     */
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void setAdVisibility(int visibility);

    void onPause();

    void onResume();
    
    void resetAd();

    void setAdListenerChain(ObjectWrapper shareDelegate);

    void setAdPolicy(AdPolicy adPolicy);

    void setPreloaded(boolean isPreloaded);

    /**
     * Returns the WebView type itself, whereas getView is typed as a plain View.
     */
    WebView getWebView();

    void reload();

    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    SignalCollector2 getAdOptions();

    EventListener2 getAdEventListener();

    ObjectWrapper getOverlayListener();

    ListenableFuture getAdLoader();

	@Override
	VersionInfo getVersionInfo();
	
	void destroy();

	/**
	 * ResultObserver.onSuccess calls this with the AdRequest and AdResponse it was constructed
	 * with.
	 */
	void bindListeners(AdRequest offer, AdResponse controller);

	CacheResult getCacheResult();

	void setAdCallback(Config listener);

	@Override
	Config config();
	
	boolean isDestroyed();
	
	boolean isExpanded();
	
	@Override
	void setVideoPlaybackController(VideoPlaybackController frame);
	
	@Override
	void setBackgroundColor(int color);

	@Override
	AdRequest getAdRequest();

	@Override
	AdWebView2 getAdState();

	@Override
	AdResponse getAdResponse();

	@Override
	Activity getActivity();

	@Override
	Context getContext();
	
	@Override
	ServiceBundle getServiceBundle();

	void setOrientation(int orientation);

	@Override
	VideoPlaybackController getVideoPlaybackController();

	com.google.android.gms.ads.internal.overlay.AdOverlay getOverlayCallback();

	@Override
	DeprecatedFlagStore getDeprecatedFlagStore();

	void setShown(boolean shown);

	ClickUrlDecorator getClickDecorator();
}
