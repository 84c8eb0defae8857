package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import core.FeatureGate;
import ads.ServiceLocator;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import ads.client.AdServiceRegistry;

public final class NativeAdViewImpl extends NativeViewBase
        implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, NativeAdView2 {

    public static final ImmutableList AD_IDS = ImmutableList.of("2011", "1009", "3010");

    public final int clientVersion;

    public FrameLayout containerView;
    public FrameLayout overlayContainer;
    public View spacerView;
    public Map clickViews = new HashMap<>();
    public NativeEngine nativeEngine;
    public ObjectWrapper overlayWrapper = null;
    public GestureHelper gestureDetector;
    public boolean destroyed = false; // Whether destroy() has been called.
    public final String assetType;
    public final ListeningExecutorService executor;

    // Callback stored until a native engine is attached.
    public MediaController pendingCallback;
    public boolean hasPendingCallback;

    public NativeAdViewImpl(FrameLayout containerView, FrameLayout overlayContainer,
                            int clientVersion) {
        this.containerView = containerView;
        this.overlayContainer = overlayContainer;
        // The clientVersion argument is ignored.
        this.clientVersion = 221310000;

        final String containerClass = containerView.getClass().getCanonicalName();

        if ("com.google.android.gms.ads.formats.NativeContentAdView".equals(containerClass)) {
            assetType = "1007";
        } else if ("com.google.android.gms.ads.formats.NativeAppInstallAdView".equals(containerClass)) {
            assetType = "2009";
        } else if ("com.google.android.gms.ads.formats.UnifiedNativeAdView".equals(containerClass)) {
            assetType =
                    "3012";
        } else {
            assetType =
                    "3012";
        }

        ServiceLocator.getExecutor();
        ViewTracker.registerAdView(this.containerView, this);
        ServiceLocator.getExecutor();
        ViewTracker.registerOverlayView(this.containerView, this);

        executor = AdExecutors.lightweightExecutor;
        gestureDetector = new GestureHelper(this.containerView.getContext(), this.containerView);

        this.containerView.setOnTouchListener(this);
        this.containerView.setOnClickListener(this);
    }

    /**
     * Returns the container view for the ad.
     */
    @Override
    public final View getContainerView() {
        return containerView;
    }

    /**
     * Always returns null.
     */
    @Override
    public synchronized Map getAssetViews() {
        return null;
    }

    @Override
    public synchronized Map getAssetViewMap() {
        return clickViews;
    }

    @Override
    public synchronized Map getTrackedViews() {
        return clickViews;
    }

    /**
     * Returns null when no native engine is attached.
     */
    @Override
    public final synchronized JSONObject getAdSignals() {
        if (nativeEngine != null) {
            return nativeEngine.buildSignalsJson(containerView, getAssetViewMap(), getTrackedViews());
        }

        return null;
    }

    /**
     * Returns null when no native engine is attached.
     */
    @Override
    public final synchronized JSONObject getAdInfoJson() {
        if (nativeEngine != null) {
            return nativeEngine.buildAdInfoJson(containerView, getAssetViewMap(),
                    getTrackedViews());
        }

        return null;
    }

    /**
     * Wraps the view registered under the given asset name.
     */
    @Override
    public final synchronized ObjectWrapper getAssetWrapper(String assetName) {
        View returnedView = getAssetView(assetName);
        return ObjectUnwrapper.wrap(returnedView);
    }

    /**
     * Gets the underlying asset for given key from the tracked views map.
     */
    @Override
    public final synchronized View getAssetView(String assetName) {
        if (destroyed) {
            return null;
        }
        final WeakReference viewReference = (WeakReference) clickViews.get(assetName);
        if (viewReference == null) {
            return null;
        }
        return (View) viewReference.get();
    }

    /**
     * Gets the asset type code derived from the class of the container view.
     */
    @Override
    public synchronized String getAssetType() {
        return assetType;
    }

    /**
     * Returns the currently set overlayWrapper object.
     */
    @Override
    public final ObjectWrapper getOverlayWrapper() {
        return overlayWrapper;
    }

    /**
     * Returns the overlay container.
     */
    @Override
    public final FrameLayout getOverlayContainer() {
        return overlayContainer;
    }

    /**
     * Returns the touch gesture detector.
     */
    @Override
    public final GestureHelper getGestureDetector() {
        return gestureDetector;
    }

    /**
     * Destroys this native ad and associated objects and frees up resources.
     */
    @Override
    public synchronized void destroy() {
        if (destroyed) {
            return;
        }
        if (nativeEngine != null) {
            nativeEngine.detachView(this);
            nativeEngine = null;
        }
        // Clear ourselves up to avoid leaking.
        clickViews.clear();
        containerView.removeAllViews();
        overlayContainer.removeAllViews();
        clickViews = null;
        containerView = null;
        overlayContainer = null;
        spacerView = null;
        gestureDetector = null;
        destroyed = true;
    }

    /**
     * Binds the wrapped view to the native engine.
     */
    @Override
    public synchronized void setNativeView(ObjectWrapper viewWrapper) {
        View returnedView = (View) ObjectUnwrapper.unwrap(viewWrapper);
        if (nativeEngine != null) {
            nativeEngine.bindNativeView(returnedView);
        }
    }

    /**
     * Stores the callback and passes it to the native engine if one is attached.
     */
    @Override
    public synchronized void setDeferredCallback(MediaController omidCallback) {
        if (destroyed) {
            return;
        }
        hasPendingCallback = true;
        pendingCallback = omidCallback;
        if (nativeEngine != null) {
            nativeEngine.getCurrentHolder().setCurrent(pendingCallback);
        }
    }

    /**
     * Forwards clicks to the native engine.
     */
    @Override
    public synchronized void onClick(View assetView) {
        if (nativeEngine != null) {
            nativeEngine.onClickStart();
            nativeEngine.handleClick(assetView, containerView, getAssetViewMap(), getTrackedViews(),
                    false /* customClick */);
        }
    }

    /**
     * Forwards touches to the native engine.
     */
    @Override
    public synchronized boolean onTouch(View view, MotionEvent motionEvent) {
        if (nativeEngine != null) {
            nativeEngine.onTouchEvent(view, motionEvent, containerView);
            return false;
        }

        return false;
    }

    /**
     * Passes the wrapped motion event to onTouch for the container view.
     */
    @Override
    public final void handleTouch(ObjectWrapper motionEvent) {
        MotionEvent returnedMotionEvent =
                (MotionEvent) ObjectUnwrapper.unwrap(motionEvent);
        onTouch(containerView, returnedMotionEvent);
    }

    /**
     * Lets the native engine update the visibility of the assets.
     */
    @Override
    public synchronized void onGlobalLayout() {
        if (nativeEngine != null) {
            nativeEngine.updateVisibility(
                    containerView, getAssetViewMap(), getTrackedViews(), NativeEngine.isViewVisible(containerView));
        }
    }

    /**
     * Lets the native engine update the visibility of the assets.
     */
    @Override
    public synchronized void onScrollChanged() {
        if (nativeEngine != null) {
            nativeEngine.updateVisibility(
                    containerView, getAssetViewMap(), getTrackedViews(), NativeEngine.isViewVisible(containerView));
        }
    }

    @Override
    public synchronized void onAdEvent(ObjectWrapper wrapper, int eventType) {

    }

    /**
     * Registers the wrapped view under the given asset name.
     */
    @Override
    public final synchronized void registerAssetView(String assetName, ObjectWrapper viewWrapper) {
        putAssetView(assetName, (View) ObjectUnwrapper.unwrap(viewWrapper), true);
    }

    /**
     * Registers the view under the given asset name, or removes the entry when the view is null.
     * Except for the assets "1098" and "3011", the view also gets this object as its click
     * listener.
     */
    @Override
    public synchronized void putAssetView(String assetName, View view, boolean allowOverlap
    ) {
        if (destroyed) {
            return;
        }
        if (view == null) {
            clickViews.remove(assetName);
            return;
        }

        clickViews.put(assetName, new WeakReference<>(view));

        if ("1098".equals(assetName) || "3011".equals(assetName)) {
            return;
        }

        if (FeatureGate.isEnabled(clientVersion)) {
            view.setOnTouchListener(this);
        }

        view.setClickable(true);
        view.setOnClickListener(this);
    }

    /**
     * Set the NativeEngine object in this ad.
     */
    @Override
    public synchronized void setNativeEngine(ObjectWrapper nativeObject) {

        if (destroyed) {
            return;
        }
        final Object nativeEngine = ObjectUnwrapper.unwrap(nativeObject);
        if (!(nativeEngine instanceof NativeEngine)) {
            AdLog.warn("Not an instance of native engine. This is most likely a transient error");
            return;
        }
        if (this.nativeEngine != null) {
            this.nativeEngine.detachView(this);
        }
        addSpacerView();
        this.nativeEngine = (NativeEngine) nativeEngine;
        this.nativeEngine.attachView(this);
        this.nativeEngine.setContainerView(containerView);
        this.nativeEngine.setOverlayContainer(overlayContainer);
        if (hasPendingCallback) {
            this.nativeEngine.getCurrentHolder().setCurrent(pendingCallback);
        }

        FlagKey watermarkFlag = Flags.WATERMARK;
        if ((Boolean) AdServiceRegistry.getInstance().get(watermarkFlag) && !TextUtils.isEmpty(this.nativeEngine.getWatermark())) {
            addWatermark(this.nativeEngine.getWatermark());
        }
    }

    /**
     * Sets the overlay wrapper.
     */
    @Override
    public synchronized void setOverlayWrapper(ObjectWrapper overlayWrapper) {
        if (destroyed) {
            return;
        }
        this.overlayWrapper = overlayWrapper;
    }

    /**
     * Adds a layer to the overlay container, tiled with the base64-encoded watermark image.
     */
    public synchronized void addWatermark(String watermark) {
        final FrameLayout watermarkContainer = new FrameLayout(overlayContainer.getContext());
        watermarkContainer.setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Context context = overlayContainer.getContext();
        watermarkContainer.setClickable(false);
        watermarkContainer.setFocusable(false);
        if (!TextUtils.isEmpty(watermark)) {
            final Context applicationContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
            final Resources resources = applicationContext.getResources();
            if (resources != null) {
                final DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    byte[] decoded;
                    try {
                        decoded = Base64.decode(watermark, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        AdLog.warn("Encountered invalid base64 watermark.", e);
                        overlayContainer.addView(watermarkContainer);
                        return;
                    }

                    final Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                    final BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    drawable.setTargetDensity(metrics.densityDpi);
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    watermarkContainer.setBackground(drawable);
                }
            }
        }
        overlayContainer.addView(watermarkContainer);
    }

    public synchronized void addSpacerView() {
        // Views are added on the UI thread, under the lock, and not at all once destroy has run.
        AdUtils2.mainHandler.post(() -> {
                    synchronized (this) {
                        if (destroyed) {
                            return;
                        }
                        if (spacerView == null) {
                            spacerView = new View(containerView.getContext());
                            spacerView.setLayoutParams(
                                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                        }
                        if (containerView != spacerView.getParent()) {
                            containerView.addView(spacerView);
                        }
                    }
                }
        );
    }
}
