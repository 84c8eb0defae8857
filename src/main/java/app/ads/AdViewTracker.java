/*
 * Routes a generic view-tracking interface to whichever of three mapper backends is present,
 * checking gmsTracker, then webTracker, then nativeTracker. Clicks, impressions and view tracking
 * go to the first backend that qualifies. Each RemoteException from a backend is logged, not
 * thrown. trackView recomputes trackingEnabled from the event config, and recordImpression records
 * nothing while that flag is false, so the asset-class check only takes effect once trackView has
 * run. customClickEnabled and the allow-list flag decide whether clicks come through onViewClick
 * or reportCustomClick.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import ads.ServiceLocator;
import ads.client.AdFeedback;
import ads.client.AdIdSource;
import ads.client.AdServiceRegistry;
import ads.core.JsonArrayUtils;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdViewTracker implements ViewTracking {
    public final AppInstallAdAssets webTracker;
    public final Context context;
    public final NativeContentAdMapperProxy nativeTracker;
    public final AdService gmsTracker;
    public final OneShotListenerSet impressionListeners;
    public final VersionInfo versionInfo;
    public final AdConfig adConfig;
    public final MediaConfig mediaConfig;
    public final ClickHandler clickHandler;
    public final ObserverSet renderer;
    /**
     * Set only when the shared ad config's initialize call succeeds, so a failed initialization is
     * tried again on the next recordImpression.
     */
    public boolean initialized = false;
    /**
     * Set by enableCustomClickGesture and never cleared here; together with the allow-list flag it
     * moves click handling from onViewClick to reportCustomClick.
     */
    public boolean customClickEnabled = false;
    /**
     * Starts true so impressions are recorded before any trackView call; each trackView overwrites
     * it with the result of its asset-class check.
     */
    public boolean trackingEnabled = true;

    /**
     * Keeps every collaborator except the trailing byte array; any of the three backends may be
     * null, and each call site checks them in a fixed order.
     */
    public AdViewTracker(AppInstallAdAssets appInstallAdAssets, NativeContentAdMapperProxy nativeContentAdMapperProxy, AdService adService, OneShotListenerSet oneShotListenerSet, ClickHandler clickHandler, ObserverSet observerSet, Context context, AdConfig adConfig, VersionInfo versionInfo, MediaConfig mediaConfig, byte[] extra) {
        this.webTracker = appInstallAdAssets;
        this.nativeTracker = nativeContentAdMapperProxy;
        this.gmsTracker = adService;
        this.impressionListeners = oneShotListenerSet;
        this.clickHandler = clickHandler;
        this.renderer = observerSet;
        this.context = context;
        this.adConfig = adConfig;
        this.versionInfo = versionInfo;
        this.mediaConfig = mediaConfig;
    }

    /**
     * Forwards a click to the first backend, in gms, web, native order, that does not override
     * click handling. After a forwarded click it notifies clickHandler and then, if the
     * click-tracking flag is on, the renderer. When every backend is null or overrides clicks,
     * nothing happens.
     */
    public final void handleClick(View view) {
        try {
            if (this.gmsTracker != null && !this.gmsTracker.hasOverrideClickHandling()) {
                this.gmsTracker.handleClick(ObjectUnwrapper.wrap(view));
                this.clickHandler.onClick();
                // The renderer notification always follows clickHandler and depends on a Boolean
                // read from the global flag registry at click time.
                Flag clickFlag = Flags.CLICK_TRACKING;
                if (((Boolean) AdServiceRegistry.getInstance().get(clickFlag)).booleanValue()) {
                    this.renderer.onEvent();
                }
            } else if (this.webTracker == null || this.webTracker.hasOverrideClickHandling()) {
                // Reached when gms is absent or overriding and web is absent or overriding; for
                // example, gms null and web overriding sends the click to the native backend.
                if (this.nativeTracker != null && !this.nativeTracker.hasOverrideClickHandling()) {
                    this.nativeTracker.registerViewCallback(ObjectUnwrapper.wrap(view));
                    this.clickHandler.onClick();
                    Flag clickFlag = Flags.CLICK_TRACKING;
                    if (((Boolean) AdServiceRegistry.getInstance().get(clickFlag)).booleanValue()) {
                        this.renderer.onEvent();
                    }
                }
            } else {
                this.webTracker.handleClick(ObjectUnwrapper.wrap(view));
                this.clickHandler.onClick();
                Flag clickFlag = Flags.CLICK_TRACKING;
                if (((Boolean) AdServiceRegistry.getInstance().get(clickFlag)).booleanValue()) {
                    this.renderer.onEvent();
                }
            }
        } catch (RemoteException e) {
            AdLog.error("Failed to call handleClick", e);
        }
    }

    /**
     * Turns a map of string keys to weak view references into a map of live views, dropping
     * entries whose referent has been collected. A null map yields an empty map. Values must be
     * WeakReference and keys String, or the casts throw.
     */
    public static final HashMap toViewMap(Map map) {
        View view;
        HashMap hashMap = new HashMap();
        if (map == null) {
            return hashMap;
        }
        // Iterates under the map's own lock, so a caller that also synchronizes on it cannot
        // change it mid-copy.
        synchronized (map) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if ((view = (View) ((WeakReference) entry.getValue()).get()) != null) {
                    hashMap.put((String) entry.getKey(), view);
                }
            }
        }
        return hashMap;
    }

    @Override
    public final boolean canHandle(Bundle bundle) {
        return false;
    }

    @Override
    public final void destroy() {
        throw null;
    }

    @Override
    public final void enableCustomClickGesture() {
        this.customClickEnabled = true;
    }

    @Override
    public final JSONObject getAdSignals(View view, Map assetsData, Map clickData) {
        return null;
    }

    @Override
    public final JSONObject getCustomData(View view, Map assetsData, Map clickData) {
        return null;
    }

    @Override
    public final boolean isAllowListed() {
        return this.adConfig.allowListed;
    }

    @Override
    public final void muteAd(AdIdSource source) {
        AdLog.warn("Mute This Ad is not supported for 3rd party ads");
    }

    @Override
    public final void muteAdFeedback(AdFeedback feedback) {
        AdLog.warn("Mute This Ad is not supported for 3rd party ads");
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onRestore(Bundle bundle) {
    }

    @Override
    public final void onSave(Bundle bundle) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTouch(View view, MotionEvent motionEvent, View view2) {
    }

    /**
     * Handles a tracked view's click unless custom click gestures are enabled and the ad unit is
     * allow-listed. In that case only reportCustomClick forwards clicks, so one click is not sent
     * through both paths.
     */
    @Override
    public final void onViewClick(View view, View view2, Map assetsData, Map clickData, boolean z) {
        if (this.customClickEnabled && this.adConfig.allowListed) {
            return;
        }
        handleClick(view);
    }

    @Override
    public final void onVisible(View view) {
    }

    /**
     * Lazily initializes the shared ad config with the SDK version, the ad response text and the
     * media path. It then records at most one impression per call on the first qualifying backend
     * and fires the one-shot listeners.
     */
    @Override
    public final void recordImpression(View view, Map assetsData, Map clickData) {
        try {
            if (!this.initialized) {
                this.initialized = ServiceLocator.getAdConfig().initialize(this.context, this.versionInfo.sdkVersion, this.adConfig.adResponse.toString(), this.mediaConfig.path);
            }
            // Initialization above still runs when trackingEnabled is false; only the impression
            // is suppressed.
            if (!this.trackingEnabled) {
                return;
            }
            // gms qualifies while it has not recorded an impression, web on the same rule, and
            // native only when it has no video content. For example, gms already recorded and web
            // not yet recorded sends the impression to web.
            if (this.gmsTracker != null && !this.gmsTracker.isImpressionRecorded()) {
                this.gmsTracker.recordImpression();
                this.impressionListeners.notifyOnce();
            } else if (this.webTracker != null && !this.webTracker.isImpressionRecorded()) {
                this.webTracker.recordImpression();
                this.impressionListeners.notifyOnce();
            } else if (this.nativeTracker != null && !this.nativeTracker.hasVideoContent()) {
                this.nativeTracker.recordImpression();
                this.impressionListeners.notifyOnce();
            }
        } catch (RemoteException e) {
            AdLog.error("Failed to call recordImpression", e);
        }
    }

    /**
     * Forwards a custom click only when enableCustomClickGesture was called and the ad unit is
     * allow-listed. Otherwise it logs the first condition that failed and drops the click.
     */
    @Override
    public final void reportCustomClick(View view, Map assetsData, Map clickData, boolean z) {
        String msg;
        if (!this.customClickEnabled) {
            msg = "Custom click reporting for 3p ads failed. enableCustomClickGesture is not set.";
        } else if (!this.adConfig.allowListed) {
            msg = "Custom click reporting for 3p ads failed. Ad unit id not in allow list.";
        } else {
            handleClick(view);
            return;
        }
        AdLog.warn(msg);
    }

    @Override
    public final void setAdUnitId(String adUnitId) {
    }

    @Override
    public final void setListener(ViewListener viewListener) {
    }

    /**
     * Recomputes trackingEnabled, then passes the view and the live asset and click views to the
     * first non-null backend. The web and native backends also receive the wrapped view through
     * setViewTracker.
     */
    @Override
    public final void trackView(View view, Map assetsData, Map clickData, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener) {
        try {
            ObjectWrapper wrap = ObjectUnwrapper.wrap(view);
            JSONObject eventConfig = this.adConfig.eventConfig;
            Flag trackingFlag = Flags.TRACKING_ENABLED;
            boolean z = true;
            // The asset-class check runs only when the tracking flag is on and eventConfig has at
            // least one key; otherwise z stays true and tracking stays enabled.
            if (((Boolean) AdServiceRegistry.getInstance().get(trackingFlag)).booleanValue() && eventConfig.length() != 0) {
                if (assetsData == null) {
                    assetsData = new HashMap();
                }
                if (clickData == null) {
                    clickData = new HashMap();
                }
                // Click entries are added after asset entries, so on a shared key the click view
                // is the one checked.
                HashMap hashMap = new HashMap();
                hashMap.putAll(assetsData);
                hashMap.putAll(clickData);
                // eventConfig maps a view key to a JSON array of class names. For example,
                // {"a":["android.widget.ImageView"]} passes when asset a is an ImageView or a
                // subclass of it, and disables tracking when asset a is a TextView.
                Iterator<String> it = eventConfig.keys();
                // Every configured asset view must be an instance of one of the listed class names
                keys:
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys whose value is not an array are skipped and do not affect the outcome.
                    JSONArray opt = eventConfig.optJSONArray(key);
                    if (opt == null) {
                        continue;
                    }
                    // A configured key with no view, or whose view has been collected, fails the
                    // whole check.
                    WeakReference weakReference = (WeakReference) hashMap.get(key);
                    if (weakReference == null) {
                        z = false;
                        break;
                    }
                    Object obj = weakReference.get();
                    if (obj == null) {
                        z = false;
                        break;
                    }
                    Class<?> cls = obj.getClass();
                    Flag skip3010CheckFlag = Flags.SKIP_3010_CHECK;
                    // For key 3010, when the skip flag is on, the class checked becomes that of
                    // the backend's ad view (the media view for the native backend), picked in
                    // gms, web, native order. A view that cannot be resolved disables tracking.
                    if (((Boolean) AdServiceRegistry.getInstance().get(skip3010CheckFlag)).booleanValue() && key.equals("3010")) {
                        Object obj2 = null;
                        try {
                            ObjectWrapper adViewWrapper;
                            AdService gmsTracker = this.gmsTracker;
                            if (gmsTracker == null) {
                                AppInstallAdAssets webTracker = this.webTracker;
                                if (webTracker == null) {
                                    NativeContentAdMapperProxy nativeTracker = this.nativeTracker;
                                    adViewWrapper = nativeTracker == null ? null : nativeTracker.getMediaView();
                                } else {
                                    adViewWrapper = webTracker.getAdView();
                                }
                            } else {
                                adViewWrapper = gmsTracker.getAdView();
                            }
                            if (adViewWrapper != null) {
                                try {
                                    obj2 = ObjectUnwrapper.unwrap(adViewWrapper);
                                } catch (IllegalArgumentException unused) {
                                }
                            }
                        } catch (RemoteException unused) {
                            // the ad view stays unresolved, which disables tracking below
                        }
                        if (obj2 == null) {
                            z = false;
                            break;
                        }
                        cls = obj2.getClass();
                    }
                    // Each listed class name is loaded without initialization through the
                    // context's class loader. Names that fail to load are skipped, and the first
                    // name the view's class is assignable to moves the loop on to the next key.
                    try {
                        List<String> arrayList = new ArrayList<>();
                        JsonArrayUtils.collectStrings(opt, arrayList);
                        ServiceLocator.getViewUtils();
                        ClassLoader classLoader = this.context.getClassLoader();
                        for (String str : arrayList) {
                            boolean assignable;
                            try {
                                assignable = Class.forName(str, false, classLoader).isAssignableFrom(cls);
                            } catch (Throwable unused2) {
                                continue;
                            }
                            if (assignable) {
                                continue keys;
                            }
                        }
                    } catch (JSONException unused3) {
                        // If the class list cannot be read, the key counts as passing.
                        continue;
                    }
                    // Reached when no listed class matched; this disables tracking and stops
                    // checking further keys.
                    z = false;
                    break;
                }
            }
            this.trackingEnabled = z;
            // The maps are converted after the check, so null inputs still give the backend empty
            // maps.
            HashMap viewMap = toViewMap(assetsData);
            HashMap viewMap2 = toViewMap(clickData);
            if (this.gmsTracker != null) {
                this.gmsTracker.trackView(wrap, ObjectUnwrapper.wrap(viewMap), ObjectUnwrapper.wrap(viewMap2));
            } else if (this.webTracker != null) {
                this.webTracker.trackView(wrap, ObjectUnwrapper.wrap(viewMap), ObjectUnwrapper.wrap(viewMap2));
                this.webTracker.setViewTracker(wrap);
            } else if (this.nativeTracker != null) {
                this.nativeTracker.trackView(wrap, ObjectUnwrapper.wrap(viewMap), ObjectUnwrapper.wrap(viewMap2));
                this.nativeTracker.setViewTracker(wrap);
            }
        } catch (RemoteException e) {
            AdLog.error("Failed to call trackView", e);
        }
    }

    /**
     * Untracks on the first non-null backend only; the asset map is not used.
     */
    @Override
    public final void untrackView(View view, Map assetsData) {
        try {
            ObjectWrapper wrap = ObjectUnwrapper.wrap(view);
            if (this.gmsTracker != null) {
                this.gmsTracker.untrackView(wrap);
            } else if (this.webTracker != null) {
                this.webTracker.untrackView(wrap);
            } else if (this.nativeTracker != null) {
                this.nativeTracker.untrackView(wrap);
            }
        } catch (RemoteException e) {
            AdLog.error("Failed to call untrackView", e);
        }
    }
}
