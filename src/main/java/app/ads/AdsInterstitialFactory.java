/*
 * Creates interstitial factories after initializing the SDK and builds their adapter lists. When
 * the request carries metadata and legacy mode is on, the base adapters are followed by one
 * ConfigFetchTask. That task is built from the request, two fixed string constants, the frame
 * builder, the request's version and the constant 24. In every other case the base list is
 * returned as it is.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/* Factory that adds an extra adapter to the base adapters when metadata is present and
 * legacy mode is enabled. */
public final class AdsInterstitialFactory extends AdsFactoryBase {

    public AdsInterstitialFactory(Context context, String str, boolean testing) {
        super(context, str, testing);
    }

    @Deprecated
    public static AdsInterstitialFactory createLegacy(String appId, Context context, boolean testing, int unused) {
        // The legacy path passes the caller's testing flag both to SDK setup and to the factory;
        // create passes false to both.
        initializeSdk(context, testing);
        return new AdsInterstitialFactory(context, appId, testing);
    }


    public static AdsInterstitialFactory create(String appId, Context context, boolean useExternalBrowser) {
        initializeSdk(context, false);
        return new AdsInterstitialFactory(context, appId, false);
    }

    @Override
    public final List createAdapters(AdClient request, Context context, FrameBuilder frameBuilder, View options) {
        List adapters;
        // Both conditions must hold. With null metadata, or legacy mode off, the base adapter list
        // is returned.
        if (request.getMetadata() != null && legacyEnabled) {
            int versionCode;
            versionCode = request.getVersion();
            adapters = new ArrayList<>();
            // The base adapters are made with a null view in both branches, so the options view is
            // not passed on.
            adapters.addAll(super.createAdapters(request, context, frameBuilder, null));
            adapters.add(new ConfigFetchTask(request, "VeJfgnCA/5BvvOmVt9atrbDalkWzqI/LGMmei/mF9oFQqpiCZjfjoCRjnQb+fFAv",
                    "T73PopQD1DEGYFr8uKZxHThHCY1arOonGG0ho3b7ul0=", frameBuilder, versionCode, 24));
            return adapters;
        }
        else {
            return super.createAdapters(request, context, frameBuilder, null);
        }
    }
}
