package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics2.MeasurementManager2;

/**
 * The app's measurement receiver, which the engine requires declared and enabled before it uploads
 * (AnalyticsUtils.isMeasurementReceiverEnabled): on a broadcast it has the engine's worker send
 * what is pending.
 */
public final class AppMeasurementReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MeasurementManager2 engine = MeasurementManager2.getInstance(context, null, null);
        engine.getExecutor().execute(() -> engine.getUploadManager().uploadAfterFlush(false));
    }
}
