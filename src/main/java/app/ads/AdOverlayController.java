/*
 * Attaches a native ad's extra views to its NativeAdView2: an AdChoices view, the media or
 * main-image view, a policy overlay added as its own window, and an optional web view. bindAdView
 * does its layout work on backgroundExecutor and posts media-type reporting to uiExecutor, using
 * placeAdView and setAlignmentRules as helpers. Every method reads the NativeAdHolder, AdPolicy
 * and factories set in the constructor, and feature flags from AdServiceRegistry choose between
 * layouts.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.client.AdServiceRegistry;
import app.ads.AdLog;
import ads.core.OverlayPolicy;
import ads.core.SettingsStore;
import ads.wrapper.Unwrapper;
import app.ads.ObjectWrapper;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.internal.ads.zzbkk;

import java.util.List;
import java.util.concurrent.Executor;
import ads.core.VerboseLog;

public final class AdOverlayController {
    public final NativeAdHolder adContent;
    public final MediaConfig adHolder;
    public final AdPolicy adPolicy;
    public final OverlayFactory overlayFactory;
    public final Executor backgroundExecutor;
    public final CurrentHolder imageProvider;
    /**
     * Taken from the MediaConfig's sink; bindAdView reads the AdChoices placement from it and
     * skips alignment when it is null.
     */
    public final ParcelableRequestInfo layoutInfo;
    public final SettingsStore settingsHolder;
    public final WebViewFactory webViewFactory;
    public final Executor uiExecutor;

    /**
     * Does nothing unless the view exists, the overlay policy is enabled for its context, that
     * context is an Activity, and both an OverlayFactory and an overlay container exist.
     */
    public final void addOverlayToWindow(NativeAdView2 nativeAdView2) {
        if (nativeAdView2 != null) {
            Context context = nativeAdView2.getContainerView().getContext();
            if (!OverlayPolicy.isEnabled(context, this.adPolicy.policyConfig)) {
                return;
            }
            if (!(context instanceof Activity)) {
                AdLogger.logWarning("Activity context is needed for policy validator.");
                return;
            }
            OverlayFactory factory = this.overlayFactory;
            if (factory != null && nativeAdView2.getOverlayContainer() != null) {
                try {
                    // "window" is the WindowManager service name; the overlay is built around the
                    // container and added as a separate window with the policy's layout
                    // parameters.
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    FrameLayout overlayContainer = nativeAdView2.getOverlayContainer();
                    windowManager.addView(factory.createOverlay(overlayContainer, windowManager), OverlayPolicy.windowLayoutParams());
                } catch (WebViewInitException e) {
                    VerboseLog.logVerbose("web view can not be obtained", e);
                }
            }
        }
    }

    public final void attachWebView(NativeAdView2 nativeAdView2) {
        // The web view is added only when the view, factory and overlay container all exist and
        // the policy allows it; WebViewInitException is logged and swallowed.
        if (nativeAdView2 != null && this.webViewFactory != null && nativeAdView2.getOverlayContainer() != null && this.adPolicy.isAllowed()) {
            try {
                nativeAdView2.getOverlayContainer().addView(this.webViewFactory.createWebView());
            } catch (WebViewInitException e) {
                VerboseLog.logVerbose("web view can not be obtained", e);
            }
        }
    }

    /**
     * Maps a placement code to two parent-alignment rules: 0 gives top-left (10, 9), 2
     * bottom-right (12, 11), 3 bottom-left (12, 9), and any other value, 1 included, top-right
     * (10, 11). 9, 10, 11 and 12 are RelativeLayout's ALIGN_PARENT_LEFT, TOP, RIGHT and BOTTOM
     * verbs.
     */
    public static void setAlignmentRules(RelativeLayout.LayoutParams layoutParams, int i) {
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    layoutParams.addRule(10);
                    layoutParams.addRule(11);
                    return;
                }
                layoutParams.addRule(12);
                layoutParams.addRule(9);
                return;
            }
            layoutParams.addRule(12);
            layoutParams.addRule(11);
            return;
        }
        layoutParams.addRule(10);
        layoutParams.addRule(9);
    }

    /**
     * true takes the holder's secondary view and false its media view; a null view returns false
     * and leaves viewGroup untouched, otherwise the group is emptied, the view moved in and true
     * returned.
     */
    public final boolean placeAdView(ViewGroup viewGroup, boolean placePrimary) {
        View builtAd;

        if (placePrimary) {
            builtAd = this.adContent.getSecondaryView();
        } else {
            builtAd = this.adContent.getMediaView();
        }
        if (builtAd == null) {
            return false;
        }
        viewGroup.removeAllViews();
        // A view that still has a parent cannot be added elsewhere, so it is first detached from
        // wherever an earlier bind put it.
        if (builtAd.getParent() instanceof ViewGroup) {
            ((ViewGroup) builtAd.getParent()).removeView(builtAd);
        }
        // With FILL_MEDIA_VIEW on the view fills the container (-1 is MATCH_PARENT), otherwise it
        // wraps its content (-2); gravity 17 centres it in both cases.
        FrameLayout.LayoutParams layoutParams = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.FILL_MEDIA_VIEW)).booleanValue() ? new FrameLayout.LayoutParams(-1, -1, 17) : new FrameLayout.LayoutParams(-2, -2, 17);
        viewGroup.addView(builtAd, layoutParams);
        return true;
    }

    public final boolean placeAdViewPrimary(ViewGroup viewGroup) {
        return placeAdView(viewGroup, true);
    }

    public AdOverlayController(SettingsStore settingsStore, MediaConfig mediaConfig, AdPolicy policy, NativeAdHolder nativeAdHolder, WebViewFactory webViews, OverlayFactory overlays, Executor executor, Executor executor2, CurrentHolder supplier) {
        this.settingsHolder = settingsStore;
        this.adHolder = mediaConfig;
        this.layoutInfo = mediaConfig.sink;
        this.adPolicy = policy;
        this.adContent = nativeAdHolder;
        this.webViewFactory = webViews;
        this.overlayFactory = overlays;
        this.backgroundExecutor = executor;
        this.uiExecutor = executor2;
        this.imageProvider = supplier;
    }

    /**
     * View lookup and insertion run as one task on backgroundExecutor; only the media-type report
     * goes to uiExecutor, so that report may run before or after the media placement below.
     */
    public final void bindAdView(NativeAdView2 nativeAdView2) {
        this.backgroundExecutor.execute(() -> {
            Context imageContext = null;
            // A publisher-supplied container for the AdChoices view, if any
            ViewGroup customContainer = null;
            // Keys "1098" and "3011" are tried in that order and the first whose view is a
            // ViewGroup becomes the AdChoices container; without either policy preference no
            // container is searched.
            if (this.adPolicy.prefersCustomContainer() || this.adPolicy.prefersTemplateContainer()) {
                String[] containerKeys = {"1098", "3011"};
                for (int i = 0; i < 2; i++) {
                    View candidate = nativeAdView2.findAssetView(containerKeys[i]);
                    if (candidate instanceof ViewGroup) {
                        customContainer = (ViewGroup) candidate;
                        break;
                    }
                }
            }
            Context context = nativeAdView2.getContainerView().getContext();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            NativeAdHolder holder = this.adContent;
            View adChoicesView;
            // AdChoices sources in priority order: a ready-made view from the holder, a view built
            // from an AdChoicesConfig, or none.
            if (holder.getAdChoicesView() != null) {
                adChoicesView = holder.getAdChoicesView();
                ParcelableRequestInfo info = this.layoutInfo;
                // Alignment applies only when the view goes to the default overlay; inside a
                // publisher container, or with null layoutInfo, the view's layout params are left
                // as they were.
                if (info != null && customContainer == null) {
                    setAlignmentRules(layoutParams, info.placement);
                    adChoicesView.setLayoutParams(layoutParams);
                }
            } else if (!(holder.getAdChoicesInfo() instanceof AdChoicesConfig)) {
                adChoicesView = null;
            } else {
                AdChoicesConfig config = (AdChoicesConfig) holder.getAdChoicesInfo();
                if (customContainer == null) {
                    setAlignmentRules(layoutParams, config.getPosition());
                }
                // The built view takes the config's position and the params prepared above, which
                // carry no rules when a custom container was found.
                adChoicesView = new zzbkk(context, config, layoutParams);
                adChoicesView.setContentDescription((CharSequence) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_CHOICES_DESCRIPTION));
            }
            if (adChoicesView != null) {
                if (adChoicesView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adChoicesView.getParent()).removeView(adChoicesView);
                }
                // A found container is emptied and holds only the AdChoices view; otherwise the
                // view is wrapped in a full-size zza layout inside the overlay container, and is
                // left unattached when there is no overlay container, though it is still
                // registered below.
                if (customContainer != null) {
                    customContainer.removeAllViews();
                    customContainer.addView(adChoicesView);
                } else {
                    RelativeLayout wrapperLayout = new zza(nativeAdView2.getContainerView().getContext());
                    wrapperLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    wrapperLayout.addView(adChoicesView);
                    FrameLayout overlayContainer = nativeAdView2.getOverlayContainer();
                    if (overlayContainer != null) {
                        overlayContainer.addView(wrapperLayout);
                    }
                }
                nativeAdView2.registerView(nativeAdView2.getAdChoicesKey(), adChoicesView, true);
            }
            // The first media container key whose view is a ViewGroup wins; if none matches,
            // neither a media view nor an image is placed.
            List mediaKeys = AssetKeys.MEDIA_CONTAINER_KEYS;
            int size = mediaKeys.size();
            ViewGroup mediaContainer = null;
            for (int i = 0; i < size; i++) {
                View candidate = nativeAdView2.findAssetView((String) mediaKeys.get(i));
                if (candidate instanceof ViewGroup) {
                    mediaContainer = (ViewGroup) candidate;
                    break;
                }
            }
            // mediaContainer is reassigned in the loop, so it is not effectively final; this copy
            // lets the lambda capture it.
            ViewGroup foundContainer = mediaContainer;
            this.uiExecutor.execute(() -> {
                boolean hasMediaContainer = foundContainer != null;
                NativeAdHolder current = this.adContent;
                // Reports run only when a secondary view exists: content types 1 and 2 report
                // their own number, type 6 reports both "2" and "1", and other types report
                // nothing; the boolean says whether a media container was found.
                if (current.getSecondaryView() != null) {
                    if (current.getContentType() != 2 && current.getContentType() != 1) {
                        if (current.getContentType() == 6) {
                            this.settingsHolder.reportMediaType(this.adHolder.adUnitId, "2", hasMediaContainer);
                            this.settingsHolder.reportMediaType(this.adHolder.adUnitId, "1", hasMediaContainer);
                        }
                    } else {
                        this.settingsHolder.reportMediaType(this.adHolder.adUnitId, String.valueOf(current.getContentType()), hasMediaContainer);
                    }
                }
            });
            if (mediaContainer != null) {
                // Placement tries the secondary view first, then the media view when
                // USE_MEDIA_FALLBACK is on; each success hooks the matching controller's callback
                // to this ad view and container.
                if (placeAdView(mediaContainer, true)) {
                    NativeAdHolder primaryHolder = this.adContent;
                    if (primaryHolder.getPrimaryController() != null) {
                        primaryHolder.getPrimaryController().setCallback(new MediaViewCallback(nativeAdView2, mediaContainer));
                    }
                } else if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.USE_MEDIA_FALLBACK)).booleanValue() && placeAdView(mediaContainer, false)) {
                    NativeAdHolder mediaHolder = this.adContent;
                    if (mediaHolder.getMediaController() != null) {
                        mediaHolder.getMediaController().setCallback(new MediaViewCallback(nativeAdView2, mediaContainer));
                    }
                } else {
                    // No media view could be placed: show the main image instead
                    mediaContainer.removeAllViews();
                    // The image needs a context from the container view; a missing context, image
                    // source, wrapper or drawable leaves the media container empty.
                    View containerView = nativeAdView2.getContainerView();
                    if (containerView != null) {
                        imageContext = containerView.getContext();
                    }
                    if (imageContext != null) {
                        ImageSource imageSource = this.imageProvider.get();
                        if (imageSource != null) {
                            ObjectWrapper drawableWrapper;
                            try {
                                drawableWrapper = imageSource.getDrawableWrapper();
                                if (drawableWrapper == null) {
                                    return;
                                }
                            } catch (RemoteException e) {
                                AdLogger.logError("Could not get main image drawable");
                                return;
                            }
                            Drawable drawable = (Drawable) Unwrapper.unwrap(drawableWrapper);
                            if (drawable != null) {
                                ImageView imageView = new ImageView(imageContext);
                                imageView.setImageDrawable(drawable);
                                ObjectWrapper scaleTypeWrapper = nativeAdView2.getScaleTypeWrapper();
                                ImageView.ScaleType scaleType;
                                // The ad view's own scale type is used only when it supplies one
                                // and USE_CUSTOM_SCALE_TYPE is on; otherwise CENTER_INSIDE keeps
                                // the whole image inside the view.
                                if (scaleTypeWrapper != null && ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.USE_CUSTOM_SCALE_TYPE)).booleanValue()) {
                                    scaleType = (ImageView.ScaleType) Unwrapper.unwrap(scaleTypeWrapper);
                                } else {
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                                }
                                imageView.setScaleType(scaleType);
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                mediaContainer.addView(imageView);
                            }
                        }
                    }
                }
            }
        });
    }
}
