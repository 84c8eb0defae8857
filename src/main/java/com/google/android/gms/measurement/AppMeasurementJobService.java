package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.analytics2.MeasurementManager2;

/**
 * The app's measurement job service, which the engine requires declared and enabled on API 24 and up
 * before it uploads (AnalyticsUtils.isServiceEnabledForSdk): a job has the engine's worker send what
 * is pending, and ends once that is handed on.
 */
public final class AppMeasurementJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        MeasurementManager2 engine = MeasurementManager2.getInstance(this, null, null);
        engine.getExecutor().execute(() -> {
            engine.getUploadManager().uploadAfterFlush(false);
            jobFinished(params, false);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
