/*
 * Collects bidding signals from mediation adapters as futures. collectSignals runs on the
 * listening executor, looks up adapters for the ad unit and request path, and starts one
 * collectSignal future per adapter entry and one per adapter config. The futures are combined with
 * whenAllSucceed and transformed by SignalListTransform. Each collectSignal gets an adapter from
 * the cache or the factory, drives it through an RtbSignalsCallback that completes a
 * DelegatingFuture, applies a timeout by one of two routes, and hands any throwable to
 * FallbackCallback.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import ads.client.AdServiceRegistry;

public final class SignalCollector3 implements SignalProvider {
    public final String adUnitId;
    public final MediaConfig adRequest;
    public final Context context;
    public final ListeningExecutorService listeningExecutor;
    public final RtbAdapterCache rtbAdapterCache;
    public final Context2 rtbAdapterFactory;
    public final ScheduledExecutorService scheduler;
    public final AdConfigManager signalStore;

    public SignalCollector3(ListeningExecutorService listeningExecutor, ScheduledExecutorService scheduler, String adUnitId, AdConfigManager adConfigManager, Context context, MediaConfig adRequest, RtbAdapterCache rtbAdapterCache, Context2 context2) {
        this.listeningExecutor = listeningExecutor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.signalStore = adConfigManager;
        this.context = context;
        this.adRequest = adRequest;
        this.rtbAdapterCache = rtbAdapterCache;
        this.rtbAdapterFactory = context2;
    }

    @Override
    public final int getSignalType() {
        return 32;
    }

    @Override
    public final ListenableFuture collectSignals() {
        return FutureUtil.callAsync(new Callable2() {
            @Override
            public final ListenableFuture call() {
                String str;
                // With the lowercase flag on, the path used for the lookup is lowercased with the
                // root locale so it does not depend on the device language.
                if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.LOWERCASE_SIGNAL_KEYS)).booleanValue()) {
                    str = adRequest.path.toLowerCase(Locale.ROOT);
                } else {
                    str = adRequest.path;
                }
                Map adapters = signalStore.getAdapters(adUnitId, str);
                ArrayList arrayList = new ArrayList();
                Iterator it = adapters.entrySet().iterator();
                while (true) {
                    Bundle bundle = null;
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry next = (Map.Entry) it.next();
                    String key = (String) next.getKey();
                    List value = (List) next.getValue();
                    // The per-adapter extras bundle is looked up by adapter key and is null when
                    // the request has no extras.
                    Bundle bundle2 = adRequest.descriptor.extras;
                    if (bundle2 != null) {
                        bundle = bundle2.getBundle(key);
                    }
                    // Entries from the adapter map are always initialized and taken from the
                    // cache.
                    arrayList.add(collectSignal(key, value, bundle, true, true));
                }
                for (Object entry : signalStore.getAdapterConfigs().entrySet()) {
                    SignalInfo value2 = (SignalInfo) ((Map.Entry) entry).getValue();
                    String str2 = value2.key;
                    Bundle bundle3 = adRequest.descriptor.extras;
                    // Config entries pass a one-element list of their extras, and their own
                    // enabled and verified flags choose between initializing and starting, and
                    // between cache and factory.
                    arrayList.add(collectSignal(str2, Collections.singletonList(value2.extras), bundle3 != null ? bundle3.getBundle(str2) : null, value2.enabled, value2.verified));
                }
                // Results are transformed on the listening executor once every signal future has
                // completed.
                return FutureUtil.whenAllSucceed(arrayList).call(new SignalListTransform(arrayList), listeningExecutor);
            }
        }, this.listeningExecutor);
    }

    public final FutureWrapper collectSignal(final String str, final List list, final Bundle bundle, final boolean z, final boolean z2) {
        FutureWrapper wrap = FutureWrapper.from(FutureUtil.callAsync(new Callable2() {
            @Override
            public final ListenableFuture call() {
                MediationAdapterService mediationAdapterService;
                DelegatingFuture delegatingFuture = new DelegatingFuture();
                // Verified adapters come from the cache after it is prepared for the key; others
                // are created by the factory, where a RemoteException is logged and leaves the
                // adapter null.
                if (z2) {
                    rtbAdapterCache.prepare(str);
                    mediationAdapterService = rtbAdapterCache.get(str);
                } else {
                    try {
                        mediationAdapterService = rtbAdapterFactory.create(str);
                    } catch (RemoteException e) {
                        AdLog.error("Couldn't create RTB adapter : ", e);
                        mediationAdapterService = null;
                    }
                }
                if (mediationAdapterService == null) {
                    // A missing adapter is reported through reportMissing when the required flag
                    // is on; with it off a NullPointerException is thrown, which the catching step
                    // at the end passes to FallbackCallback.
                    if (!((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.RTB_REQUIRED))) {
                        throw new NullPointerException();
                    }
                    RtbSignalsCallback.reportMissing(str, delegatingFuture);
                } else {
                    final RtbSignalsCallback adapterInitializer = new RtbSignalsCallback(str, mediationAdapterService, delegatingFuture);
                    // With the timeout flag on, the callback's own onTimeout is scheduled after
                    // the configured milliseconds.
                    if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.RTB_TIMEOUT_ENABLED)).booleanValue()) {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public final void run() {
                                adapterInitializer.onTimeout();
                            }
                        }, ((Long) AdServiceRegistry.getInstance().get(FeatureFlags3.RTB_TIMEOUT_MILLIS)).longValue(), TimeUnit.MILLISECONDS);
                    }
                    if (z) {
                        // Only the first bundle of the list is passed, so the list must not be
                        // empty when initialization is requested.
                        mediationAdapterService.initializeAdapter(ObjectUnwrapper.wrap(context), adUnitId, bundle, (Bundle) list.get(0), adRequest.header, adapterInitializer);
                    } else {
                        adapterInitializer.start();
                    }
                }
                return delegatingFuture;
            }
        }, this.listeningExecutor));
        // With the timeout flag off, the future itself is wrapped with a timeout of the same
        // configured length, so one of the two timeout routes applies either way.
        if (!((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.RTB_TIMEOUT_ENABLED)).booleanValue()) {
            wrap = (FutureWrapper) FutureUtil.withTimeout(wrap, ((Long) AdServiceRegistry.getInstance().get(FeatureFlags3.RTB_TIMEOUT_MILLIS)).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
        }
        // Any throwable from the adapter, the timeout or the missing-adapter path is handed to
        // FallbackCallback for this key.
        return (FutureWrapper) FutureUtil.catching(wrap, Throwable.class, new FallbackCallback(str), this.listeningExecutor);
    }
}
