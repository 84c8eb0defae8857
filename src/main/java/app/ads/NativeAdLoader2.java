/*
 * Loads native ads through a mediation adapter client and then wraps whichever ad mapper the
 * client produced. startLoad passes the request, server parameters, formatted extras and allowed
 * types to the client. createAd then picks a mapper in a fixed preference order and checks its
 * template against the allowed types. Finally it builds a component and attaches that component's
 * listener and event hooks to the adapter before returning the ad.
 */
package app.ads;

import android.content.Context;

import ads.client.AdRequestParcel;
import ads.core.ValueFormatter;

import java.util.concurrent.Executor;

public final class NativeAdLoader2 implements MediationAdLoader {
    public final ProviderBase providerBase;
    public final Executor executor;
    public final Context context;

    /**
     * Allowed types are held as strings, so the int is converted first: flag 6 matches only when
     * the set contains "6".
     */
    public static final boolean isEnabled(final RequestSpec request, int flag) {
        return request.details.config.allowedTypes.contains(Integer.toString(flag));
    }

    public NativeAdLoader2(Context context, ProviderBase providerBase, Executor executor) {
        this.context = context;
        this.providerBase = providerBase;
        this.executor = executor;
    }

    @Override
    public final Object createAd(final RequestSpec request, final ResponseParams params, MediationAdapter bundle) throws AdapterException, AdLoadException {
        final MediationAdapterClient adClient = (MediationAdapterClient) bundle.instance;
        final AppInstallAdAssets assets = adClient.getAppInstallAssets();
        final NativeContentAdMapperProxy proxy = adClient.getContentAdProxy();
        final AdService service = adClient.getAdService();

        NativeAdHolder holder;

        // Preference runs service, then assets, then proxy, and for each source the unified
        // template 6 is tried first. For example, with no service, assets present and only "2"
        // allowed, the app-install holder is built.
        if (service != null && isEnabled(request, 6)) {
            holder = NativeAdHolder.unifiedFromService(service);
        } else if (assets != null && isEnabled(request, 6)) {
            holder = NativeAdHolder.unifiedFromAssets(assets);
        } else if (assets != null && isEnabled(request, 2)) {
            holder = NativeAdHolder.appInstallFromAssets(assets);
        } else if (proxy != null && isEnabled(request, 6)) {
            holder = NativeAdHolder.unifiedFromProxy(proxy);
        } else if (proxy != null && isEnabled(request, 1)) {
            holder = NativeAdHolder.contentFromProxy(proxy);
        } else {
            throw new AdLoadException(1, "No native ad mappers");
        }

        // The template id reported by the chosen holder is checked again against the allowed
        // types. A mismatch fails with code 1, just like the no-mapper case.
        if (!request.details.config.allowedTypes.contains(Integer.toString(holder.getTemplateId()))) {
            throw new AdLoadException(1, "No corresponding native ad listener");
        }

        final NativeAdComponent component = providerBase.createNativeComponent(
                new AdapterRequest(request, params, bundle.name),
                new NativeAdModule(holder),
                new NativeMapperModule(proxy, assets, service, null));

        ((NativeListenerHolder) bundle.listener).setNativeListener(component.getNativeListener());
        // Events reach an AdapterEventListener built from the adapter client, delivered on this
        // loader's executor.
        component.getEvents().addListener(new AdapterEventListener((MediationAdapterClient) bundle.instance), executor);

        return component.getAd();
    }

    @Override
    public final void startLoad(final RequestSpec request, final ResponseParams params, MediationAdapter bundle) throws AdapterException {
        final MediationAdapterClient adClient = (MediationAdapterClient) bundle.instance;
        final Context context = this.context;
        final AdRequestParcel adRequest = request.details.config.adRequest;
        // The ad unit is the string form of the server parameters, and the extras are formatted
        // with ValueFormatter.
        final String adUnit = params.serverParameters.toString();
        final String targeting = ValueFormatter.format(params.extras);

        final AdCallbackListener listener = (AdCallbackListener) bundle.listener;
        final MediaConfig config = request.details.config;

        adClient.loadNativeAd(context, adRequest, adUnit, targeting, listener, config.adOptions, config.allowedTypes);

    }
}
