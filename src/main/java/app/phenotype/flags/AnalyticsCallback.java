/*
 * Binder object that the account service calls with its answer to a requestAccount call.
 * Transaction code 1 carries a Status and then a result Bundle. Both go to ResultUtils, which
 * settles the TaskCompletionSource that the request created. The service reference is kept
 * alongside the source.
 */
package app.phenotype.flags;

import android.os.Bundle;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import app.api.internal.ResultUtils;

import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

/**
 * Receives the account service's answer (code 1: status, then the result bundle) and completes the
 * request's task with it, or with the failed status.
 */
public final class AnalyticsCallback extends BinderBase {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IAccountCallbacks";

    public final AnalyticsService service;
    public final TaskCompletionSource<Bundle> source;

    public AnalyticsCallback(AnalyticsService service, TaskCompletionSource<Bundle> source) {
        super(DESCRIPTOR);
        this.service = service;
        this.source = source;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Returning false leaves every other code unhandled.
        if (code != 1) {
            return false;
        }
        // The parcel is read in sequence, so the status must be read before the bundle.
        Status status = ParcelUtil.readParcelable(data, Status.CREATOR);
        Bundle result = ParcelUtil.readParcelable(data, Bundle.CREATOR);
        ResultUtils.completeResult(status, result, source);
        // Marks the reply as having no exception before the call is reported as handled.
        reply.writeNoException();
        return true;
    }
}
