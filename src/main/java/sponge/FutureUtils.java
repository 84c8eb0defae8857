package sponge;

import app.ads.AdLog;
import app.ads.FutureUtil;
import app.ads.ListenableFuture;
import app.ads.ResultListener;

/** Watches futures that nobody waits for. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** Logs a failure of the future under the given name; its value is not used. */
    public static void observe(ListenableFuture future, String name) {
        FutureUtil.addCallback(future, new ResultListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable error) {
                AdLog.error(name + " failed", error);
            }
        }, FutureUtil.DIRECT);
    }
}
