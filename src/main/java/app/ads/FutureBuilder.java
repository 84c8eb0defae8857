package app.ads;

import android.content.Context;

import java.util.concurrent.Future;

import ads.ServiceLocator;

/**
 * Looks a cache session up in the ad content cache off the caller's thread (AdFutureFactory, for
 * CacheDataSource's asynchronous lookup). The future holds a StreamResult over the cached file
 * (compressed, encrypted, length and complete being the file's complete, trusted, timestamp and
 * error marks, as the synchronous path reads them), or fails when there is no cached file.
 */
public final class FutureBuilder {
    public final Context context;

    public FutureBuilder(Context context) {
        this.context = context;
    }

    public final Future build(CacheSession session) {
        DelegatingFuture future = new DelegatingFuture();
        AdExecutors.defaultExecutor.execute(() -> {
            ParcelableFileHolder file = ServiceLocator.getEventBus().openCacheFile(session);
            if (file == null || !file.hasFileDescriptor()) {
                future.setException(new java.io.IOException("No cached content for " + session.url));
                return;
            }
            future.setResult(StreamResult.of(file.getInputStream(), file.isComplete(), file.isTrusted(),
                    file.getTimestamp(), file.hasError()));
        });
        return future;
    }
}
