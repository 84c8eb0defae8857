package app.ads;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Collects the app's request signals off the caller's thread (AppSignalsProvider submits it to the
 * default executor): the encoded signal string that the ad's click-signal provider answers for the
 * context.
 */
public final class AppSignalsCallable implements Callable {
    public final CacheResult signalConfig;
    public final Context context;

    public AppSignalsCallable(CacheResult signalConfig, Context context) {
        this.signalConfig = signalConfig;
        this.context = context;
    }

    @Override
    public final Object call() {
        return signalConfig.getSignalProvider().getSignal(context);
    }
}
