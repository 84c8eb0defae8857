/*
 * Produces an asynchronous signal result of type 33 for one ad request. When collection is
 * enabled, it builds a nested ad request with the context, request descriptor and ad format, then
 * asks the signal request for its signals. It bounds the wait with a timeout on the scheduler,
 * then transforms and error-maps the result on the executor. Otherwise it submits
 * EmptyResultCallable.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ads.api.AdFormat;
import ads.client.AdServiceRegistry;
import ads.client.AdSizeHolder;
import ads.signals.SignalInputBuilder;
import ads.signals.SignalRequestBuilder;

public final class SignalCollector implements SignalProvider {
    public final ListeningExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final String adUnitId;
    public final Context context;
    public final MediaConfig request;
    public final AppServices signalProvider;

    public SignalCollector(ListeningExecutorService executor, ScheduledExecutorService scheduler, String adUnitId, Context context, MediaConfig request, AppServices signalProvider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.context = context;
        this.request = request;
        this.signalProvider = signalProvider;
    }

    @Override
    public final ListenableFuture collectSignals() {
        // Collection needs both the SIGNAL_COLLECTION_ENABLED flag and a request path other than
        // the literal "adUnitId". If either condition fails, collection is skipped.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.SIGNAL_COLLECTION_ENABLED)).booleanValue() && !"adUnitId".equals(this.request.path)) {
            return FutureUtil.callAsync(() -> {
                String adFormat;
                // The REPORT_UNKNOWN_AD_FORMAT flag replaces the format with the UNKNOWN
                // constant's name. Otherwise adUnitId is sent as the format.
                if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.REPORT_UNKNOWN_AD_FORMAT)).booleanValue()) {
                    adFormat = AdFormat.UNKNOWN.name();
                } else {
                    adFormat = this.adUnitId;
                }
                SignalRequestBuilder signalRequestBuilder = this.signalProvider.newRequestBuilder();
                AdRequestBuilder3 requestBuilder = new AdRequestBuilder3();
                requestBuilder.setContext(this.context);
                AdRequestBuilder2 adRequestBuilder = new AdRequestBuilder2();
                adRequestBuilder.setAdUnitId("adUnitId");
                adRequestBuilder.setAdRequest(this.request.descriptor);
                adRequestBuilder.setAdSize(new AdSizeHolder());
                // The inner request is built first and nested into the outer builder, which is
                // then set on the signal request.
                requestBuilder.setAdRequest(adRequestBuilder.build());
                signalRequestBuilder.setAdRequest(requestBuilder.build());
                SignalInputBuilder signalInputBuilder = new SignalInputBuilder();
                signalInputBuilder.setAdFormat(adFormat);
                signalRequestBuilder.setInput(signalInputBuilder.build());
                new SignalLogger();
                FutureWrapper signals = FutureWrapper.from(signalRequestBuilder.build().getSignals());
                // The timeout in milliseconds comes from SIGNAL_TIMEOUT_MS and is read each time
                // the task runs.
                long longValue = ((Long) AdServiceRegistry.getInstance().get(FeatureFlags3.SIGNAL_TIMEOUT_MS)).longValue();
                // Failures of type Exception from the timed, transformed future are passed to
                // ErrorMapper on the executor, so the returned future carries its result.
                return FutureUtil.catching(FutureUtil.transform((FutureWrapper) FutureUtil.withTimeout(signals, longValue, TimeUnit.MILLISECONDS, this.scheduler), ResultWrapperFunction.INSTANCE, this.executor), Exception.class, ErrorMapper.INSTANCE, this.executor);
            }, this.executor);
        }
        return this.executor.submitCallable(EmptyResultCallable.INSTANCE);
    }

    @Override
    public final int getSignalType() {
        return 33;
    }
}
