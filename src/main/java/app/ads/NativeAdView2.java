package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

import app.ads.ObjectWrapper;

/**
 *  Internal interface for native ad view.
 */
public interface NativeAdView2 extends View.OnClickListener, View.OnTouchListener {

    /** Returns the view for the ad */
    View getContainerView();

    /**
     * Returns the map of registered asset views.
     */
    Map getAssetViewMap();

    /**
     * Returns the overlay container.
     */
    FrameLayout getOverlayContainer();

    /**
     * Returns the underlying asset for given key from the asset map.
     */
    View getAssetView(String assetName);

    Map getAssetViews();

    JSONObject getAdSignals();

    JSONObject getAdInfoJson();
    
    /**
     * Returns the type of the view.
     */
    String getAssetType();

    /**
     * Returns the map of tracked asset views.
     */
    Map getTrackedViews();

    /**
     * Returns the overlay wrapper.
     */
    ObjectWrapper getOverlayWrapper();

    /**
     * Registers or removes the view for the given asset name.
     */
    void putAssetView(String assetName, View view, boolean allowOverlap);

    /**
     * Returns the touch gesture detector.
     */
    GestureHelper getGestureDetector();
}
