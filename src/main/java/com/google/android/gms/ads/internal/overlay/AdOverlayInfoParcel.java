/*
 * Every input an ad overlay can be opened with, held as one immutable bundle of final fields. Each
 * public constructor fills only the fields its way of opening needs, passes null, false, -1 or 0
 * for the rest, and hands everything to one private constructor that assigns all twenty-five
 * fields. The binder form first unwraps each object it receives as an IBinder back into its typed
 * listener, view or tracker. AdOverlay later reads the web view, orientation, html, url and
 * overlay listener from the instance when it shows.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import ad.overlay.OverlayListener;
import ad.overlay.OverlayParcel;
import ad.overlay.OverlayReadyListener;
import ads.MapOptions;
import ads.client.AdClickListener;
import ads.core.AdIdInterface;
import app.ads.AdWebView;
import app.ads.CallContext;
import app.ads.Callback;
import app.ads.ClickTracker;
import app.ads.ConversionTracker;
import app.ads.DataListener;
import app.ads.MessageListener;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.ads.TimedShowSet;
import app.ads.VersionInfo;

/**
 * What an ad overlay is opened with: the web view it shows or the intent it starts, the listeners
 * it tells, and how it is laid out. Each constructor is one way the web view's client opens one;
 * only the custom and the SDK's own overlays name a type (0 otherwise).
 */
public final class AdOverlayInfoParcel {
    public final OverlayParcel overlayParcel;
    public final AdClickListener adClickListener;
    public final OverlayListener overlayListener;
    public final AdWebView webView;
    public final DataListener dataListener;
    public final MessageListener messageListener;
    public final OverlayReadyListener overlayReadyListener;
    /**
     * Copied from the caller; the intent, custom, inspector and full-screen forms always pass
     * false.
     */
    public final boolean customClose;
    /**
     * -1 means keep the activity's current orientation: AdOverlay.onCreate calls
     * setRequestedOrientation only for other values.
     */
    public final int orientation;
    /**
     * 0 for every constructor that takes no type argument.
     */
    public final int overlayType;
    /**
     * When html is also set this is only the base URL; AdOverlay loads url by itself only when
     * html is null.
     */
    public final String url;
    public final String html;
    public final VersionInfo versionInfo;
    public final Callback clickCallback;
    public final AdIdInterface adId;
    public final ClickTracker clickTracker;
    public final CallContext callContext;
    public final ConversionTracker conversionTracker;
    public final String sessionId;
    public final String trackingId;
    public final MapOptions mapOptions;
    public final String label;
    public final String value;
    public final String mediaPath;
    public final TimedShowSet timedShowSet;

    /** An intent opened for the ad. */
    public AdOverlayInfoParcel(OverlayParcel overlayParcel, AdClickListener adClickListener, OverlayListener overlayListener,
            OverlayReadyListener overlayReadyListener, VersionInfo versionInfo, AdWebView webView, Callback clickCallback) {
        // With orientation -1, type 0 and no url or html, AdOverlay keeps the activity's
        // orientation and loads nothing into the web view; it shows the view as it already is.
        this(overlayParcel, adClickListener, overlayListener, webView, null, null, overlayReadyListener, false, -1, 0,
                null, null, versionInfo, clickCallback, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** The ad's own web view shown full screen. */
    public AdOverlayInfoParcel(AdClickListener adClickListener, OverlayListener overlayListener,
            OverlayReadyListener overlayReadyListener, AdWebView webView, boolean customClose, int orientation,
            VersionInfo versionInfo, Callback clickCallback) {
        // No url or html is passed, so the overlay shows the ad's web view with whatever it
        // already holds, at the given orientation.
        this(null, adClickListener, overlayListener, webView, null, null, overlayReadyListener, customClose, orientation, 0,
                null, null, versionInfo, clickCallback, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** A URL loaded in the overlay's web view. */
    public AdOverlayInfoParcel(AdClickListener adClickListener, OverlayListener overlayListener, DataListener dataListener,
            MessageListener messageListener, OverlayReadyListener overlayReadyListener, AdWebView webView,
            boolean customClose, int orientation, String url, VersionInfo versionInfo, Callback clickCallback) {
        // The url goes into the private constructor's url slot with html null, so AdOverlay calls
        // loadUrl with it.
        this(null, adClickListener, overlayListener, webView, dataListener, messageListener, overlayReadyListener,
                customClose, orientation, 0, url, null, versionInfo, clickCallback, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /** HTML loaded in the overlay's web view, with the URL it is based on. */
    public AdOverlayInfoParcel(AdClickListener adClickListener, OverlayListener overlayListener, DataListener dataListener,
            MessageListener messageListener, OverlayReadyListener overlayReadyListener, AdWebView webView,
            boolean customClose, int orientation, String html, String url, VersionInfo versionInfo, Callback clickCallback) {
        // The public signature takes html before url, but the private constructor takes url then
        // html, hence the swapped positions here; swapping them back would load the URL string as
        // HTML with the HTML as its base.
        this(null, adClickListener, overlayListener, webView, dataListener, messageListener, overlayReadyListener,
                customClose, orientation, 0, url, html, versionInfo, clickCallback, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /** A custom overlay of the given type, with the ad's id and its trackers. */
    public AdOverlayInfoParcel(AdWebView webView, VersionInfo versionInfo, AdIdInterface adId, ClickTracker clickTracker,
            CallContext callContext, ConversionTracker conversionTracker, String sessionId, String trackingId,
            int overlayType) {
        // No click, overlay or ready listener is set, so AdOverlay's onShow, onBack, onDismiss and
        // setOrientation calls have no one to reach for this form.
        this(null, null, null, webView, null, null, null, false, -1, overlayType, null, null, versionInfo, null, adId,
                clickTracker, callContext, conversionTracker, sessionId, trackingId, null, null, null, null, null);
    }

    /** A web view of the SDK's own (the ad inspector) shown with the given overlay type. */
    public AdOverlayInfoParcel(OverlayListener overlayListener, AdWebView webView, int overlayType, VersionInfo versionInfo) {
        // Besides the overlay listener, only the web view, type and version info are set; nothing
        // is loaded by AdOverlay since url and html stay null.
        this(null, null, overlayListener, webView, null, null, null, false, -1, overlayType, null, null, versionInfo, null,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /** A full-screen ad of the given type, with its options, label, value, media and timed show. */
    public AdOverlayInfoParcel(AdClickListener adClickListener, OverlayListener overlayListener,
            OverlayReadyListener overlayReadyListener, AdWebView webView, int overlayType, VersionInfo versionInfo, String url,
            MapOptions mapOptions, String label, String value, String mediaPath, TimedShowSet timedShowSet) {
        // A url is set without html, so AdOverlay loads it with loadUrl; customClose stays false
        // and orientation -1.
        this(null, adClickListener, overlayListener, webView, null, null, overlayReadyListener, false, -1, overlayType, url,
                null, versionInfo, null, null, null, null, null, null, null, mapOptions, label, value, mediaPath, timedShowSet);
    }

    /**
     * The form AdOverlayInfoParcelCreator reads from a parcel: fields 2 to 27 in order, each object
     * as the binder of its wrapper (same process only).
     */
    public AdOverlayInfoParcel(OverlayParcel overlayParcel, IBinder adClickListener, IBinder overlayListener,
            IBinder webView, IBinder dataListener, String url, boolean customClose, String html,
            IBinder messageListener, int orientation, int overlayType, String sessionId, VersionInfo versionInfo,
            String trackingId, MapOptions mapOptions, IBinder overlayReadyListener, String label,
            IBinder clickCallback, IBinder adId, IBinder clickTracker, IBinder callContext, String value,
            String mediaPath, IBinder conversionTracker, IBinder timedShowSet) {
        // The parameter order here is the parcel's field order, not the private constructor's, so
        // each value is moved to its slot by name; a binder whose wrapped object is of another
        // type fails here with ClassCastException.
        this(overlayParcel, (AdClickListener) unwrap(adClickListener), (OverlayListener) unwrap(overlayListener),
                (AdWebView) unwrap(webView), (DataListener) unwrap(dataListener),
                (MessageListener) unwrap(messageListener), (OverlayReadyListener) unwrap(overlayReadyListener),
                customClose, orientation, overlayType, url, html, versionInfo, (Callback) unwrap(clickCallback),
                (AdIdInterface) unwrap(adId), (ClickTracker) unwrap(clickTracker), (CallContext) unwrap(callContext),
                (ConversionTracker) unwrap(conversionTracker), sessionId, trackingId, mapOptions, label, value,
                mediaPath, (TimedShowSet) unwrap(timedShowSet));
    }

    /**
     * Turns the binder into the ObjectWrapper interface, then asks ObjectUnwrapper for the object
     * it wraps.
     */
    private static Object unwrap(IBinder binder) {
        return ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(binder));
    }

    /**
     * The only place the fields are assigned; its parameter order (url before html, sessionId
     * after conversionTracker) is what every other constructor must match.
     */
    private AdOverlayInfoParcel(OverlayParcel overlayParcel, AdClickListener adClickListener, OverlayListener overlayListener,
            AdWebView webView, DataListener dataListener, MessageListener messageListener,
            OverlayReadyListener overlayReadyListener, boolean customClose, int orientation, int overlayType, String url,
            String html, VersionInfo versionInfo, Callback clickCallback, AdIdInterface adId, ClickTracker clickTracker,
            CallContext callContext, ConversionTracker conversionTracker, String sessionId, String trackingId,
            MapOptions mapOptions, String label, String value, String mediaPath, TimedShowSet timedShowSet) {
        this.overlayParcel = overlayParcel;
        this.adClickListener = adClickListener;
        this.overlayListener = overlayListener;
        this.webView = webView;
        this.dataListener = dataListener;
        this.messageListener = messageListener;
        this.overlayReadyListener = overlayReadyListener;
        this.customClose = customClose;
        this.orientation = orientation;
        this.overlayType = overlayType;
        this.url = url;
        this.html = html;
        this.versionInfo = versionInfo;
        this.clickCallback = clickCallback;
        this.adId = adId;
        this.clickTracker = clickTracker;
        this.callContext = callContext;
        this.conversionTracker = conversionTracker;
        this.sessionId = sessionId;
        this.trackingId = trackingId;
        this.mapOptions = mapOptions;
        this.label = label;
        this.value = value;
        this.mediaPath = mediaPath;
        this.timedShowSet = timedShowSet;
    }
}
