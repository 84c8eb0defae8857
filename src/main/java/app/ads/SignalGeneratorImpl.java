package app.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The signal generator of this process (ISignalGenerator), which the client API makes for an app's
 * adapter creator: subscribe collects the bidding signals of one request from the RTB adapters that
 * the ad unit's settings name (SignalCollector3) and answers the signal callback with them, as JSON
 * under a new request id, or with the failure. Only subscribe is served: the tree gives the view
 * and batch calls nothing to do (their Callback4 declares no answer).
 */
public final class SignalGeneratorImpl extends BinderBase implements RemoteBatchService {
    public final AdConfigManager settings;
    public final Context2 adapterCreator;
    public final RtbAdapterCache adapters;
    public final ListeningExecutorService executor;
    public final ScheduledExecutorService scheduler;

    public SignalGeneratorImpl(AdConfigManager settings, Context2 adapterCreator, ListeningExecutorService executor, ScheduledExecutorService scheduler) {
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
        this.settings = settings;
        this.adapterCreator = adapterCreator;
        this.adapters = new RtbAdapterCache(adapterCreator);
        this.executor = executor;
        this.scheduler = scheduler;
    }

    /** The request's format is the params' name, its ad unit the value, its request and size theirs. */
    @Override
    public final void subscribe(ObjectWrapper context, ParcelableParams params, SignalCallback callback) {
        MediaConfig request = new MediaConfig();
        request.descriptor = params.options;
        request.path = params.value;
        request.header = params.size;
        SignalCollector3 collector = new SignalCollector3(this.executor, this.scheduler, params.name, this.settings,
                (Context) ObjectUnwrapper.unwrap(context), request, this.adapters, this.adapterCreator);
        FutureUtil.addCallback(collector.collectSignals(), new ResultListener() {
            @Override
            public void onSuccess(Object signals) {
                callback.onSuccess(signals.toString(), UUID.randomUUID().toString(), new Bundle());
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(String.valueOf(error.getMessage()));
            }
        }, this.executor);
    }

    @Override
    public final void unregister(ObjectWrapper session) {
    }

    @Override
    public final void cancel(ObjectWrapper session) {
    }

    @Override
    public final void register(ViewMapParcelable facet) {
    }

    @Override
    public final void fetchBatchA(List requests, ObjectWrapper session, Callback4 callback) {
    }

    @Override
    public final void fetchBatchB(List requests, ObjectWrapper session, Callback4 callback) {
    }

    @Override
    public final void fetchBatchC(List requests, ObjectWrapper session, Callback4 callback) {
    }

    @Override
    public final void fetchBatchD(List requests, ObjectWrapper session, Callback4 callback) {
    }
}
