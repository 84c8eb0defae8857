package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.analytics2.AppContext;
import app.analytics2.MeasurementManager2;
import app.analytics2.MeasurementServiceImpl;

/**
 * The app's own measurement service, which the engine's service client binds when no remote one
 * is usable (action com.google.android.gms.measurement.START): it answers with the service side,
 * {@link MeasurementServiceImpl}, over the engine ({@link AppContext}) it makes when created.
 */
public final class AppMeasurementService extends Service {
    public AppContext engine;

    @Override
    public void onCreate() {
        super.onCreate();
        engine = new AppContext(this, MeasurementManager2.getInstance(this, null, null));
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null || !"com.google.android.gms.measurement.START".equals(intent.getAction())) {
            return null;
        }
        return new MeasurementServiceImpl(engine, null);
    }
}
