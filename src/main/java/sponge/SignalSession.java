package sponge;

import android.content.Context;

import app.ads.AdsFactoryBase;

/** The click-signal engine's asynchronous provider: ready once prepare has run its tasks once. */
public final class SignalSession extends AdsFactoryBase {
    public volatile boolean ready;

    public SignalSession(Context context, String sdkVersion, boolean testing) {
        super(context, sdkVersion, testing);
    }

    public static SignalSession create(String sdkVersion, Context context, boolean release, boolean testing) {
        initializeSdk(context, testing);
        return new SignalSession(context, sdkVersion, testing);
    }

    /** Runs the tasks once ahead of the first signal. */
    public void prepare() {
        collect(context, null);
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
