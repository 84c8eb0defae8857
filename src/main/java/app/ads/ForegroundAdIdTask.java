package app.ads;

import android.text.TextUtils;
import ads.ServiceLocator;

/**
 * Completes the callback with the stored app settings JSON, or with an exception when it is empty.
 */
public final class ForegroundAdIdTask implements Runnable {

    public final DelegatingFuture callback;
    public final AdapterInitializer callbackHolder;

    public ForegroundAdIdTask(
            AdapterInitializer callbackHolder, DelegatingFuture callback) {
        this.callbackHolder = callbackHolder;
        this.callback = callback;
    }

    @Override
    public void run() {
        String adId = ServiceLocator.getThreadPool().getCsiRequestSink().getAppSettings().getJson();
        // Null and empty ids both count as missing. They fail the callback with a message-less
        // Exception instead of completing with empty text.
        if (TextUtils.isEmpty(adId)) {
            callback.setException(new Exception());
        } else {
            callback.setResult(adId);
        }
    }
}
