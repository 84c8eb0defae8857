/*
 * Handles the outcome of one ad load. Both callbacks take elapsed time as the owner clock's
 * elapsedRealtime minus startTimeMs. They log a load event code with the request's responseType,
 * report it when the owner has reporting enabled, and then notify the owner's listener. Failures
 * are first mapped to an event code by throwable type and may also store signals.
 */
package app.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import ads.client.AdServiceRegistry;
import ads.client.AdErrorParcel;

public final class AdLoadCallback implements ResultListener {
    public final long startTimeMs;
    public final AdConfiguration request;
    public final NetworkResponse response;
    public final String adUnitId;
    public final SignalsBuilder signalsFetcher;
    public final LoaderOwner owner;
    public final ServerTransaction adResponse;

    public AdLoadCallback(LoaderOwner owner, long startTimeMs, String adUnitId, AdConfiguration request, NetworkResponse response, SignalsBuilder signalsFetcher, ServerTransaction adResponse) {
        this.owner = owner;
        this.startTimeMs = startTimeMs;
        this.adUnitId = adUnitId;
        this.request = request;
        this.response = response;
        this.signalsFetcher = signalsFetcher;
        this.adResponse = adResponse;
    }

    @Override
    public final void onFailure(Throwable th) {
        int eventType;
        long elapsedTimeMs = LoaderOwner.getClock(this.owner).elapsedRealtime() - this.startTimeMs;
        // Checked in this order and the first match wins: a TimeoutException gives 2, and an
        // ErrorWithCode whose converted code is not 3 falls through to 6.
        if (th instanceof TimeoutException) {
            eventType = 2;
        } else if (th instanceof AbortedException) {
            eventType = 3;
        } else if (th instanceof CancellationException) {
            eventType = 4;
        } else if (th instanceof JsonTypeException) {
            eventType = 5;
        } else if (th instanceof ErrorWithCode && ErrorConverter.toErrorParcel(th).code == 3) {
            eventType = 1;
        } else {
            eventType = 6;
        }
        LoaderOwner.logLoadEvent(this.owner, this.adUnitId, eventType, elapsedTimeMs, this.request.responseType);
        if (LoaderOwner.isReportingEnabled(this.owner)) {
            // Only a throwable that is itself a WrappedRequest is passed on; otherwise the
            // reporter gets null.
            LoaderOwner.getReporter(this.owner).report(this.response, this.request, eventType, th instanceof WrappedRequest ? (WrappedRequest) th : null, elapsedTimeMs);
        }
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.SIGNALS_ON_FAILURE)).booleanValue()) {
            LoaderOwner.getSignalStore(this.owner).add(this.signalsFetcher.build(this.adResponse, this.request, this.request.signalsPayload));
        }
        AdErrorParcel heVar = ErrorConverter.toErrorParcel(th);
        int i3 = heVar.code;
        // For codes 3 and 0 with a cause outside the domain checked below, the parcel is replaced
        // by one converted from a WrappedRequest of code 13 wrapping that cause; a missing cause
        // keeps the original.
        if (i3 == 3 || i3 == 0) {
            AdErrorParcel cause = heVar.cause;
            if (cause != null && !cause.domain.equals("com.google.android.gms.ads")) {
                heVar = ErrorConverter.toErrorParcel(new WrappedRequest(13, heVar.cause));
            }
        }
        LoaderOwner.getListener(this.owner).onAdFailed(this.request, elapsedTimeMs, heVar);
    }

    @Override
    public final void onSuccess(Object obj) {
        long elapsedTimeMs = LoaderOwner.getClock(this.owner).elapsedRealtime() - this.startTimeMs;
        // Success uses event type 0 and reports with no WrappedRequest.
        LoaderOwner.logLoadEvent(this.owner, this.adUnitId, 0, elapsedTimeMs, this.request.responseType);
        if (LoaderOwner.isReportingEnabled(this.owner)) {
            LoaderOwner.getReporter(this.owner).report(this.response, this.request, 0, null, elapsedTimeMs);
        }
        LoaderOwner.getListener(this.owner).onAdLoaded(this.request, elapsedTimeMs, null);
    }
}
