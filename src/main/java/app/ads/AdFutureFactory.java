/*
 * Builds a Future for a cache session through a new FutureBuilder bound to the given context on
 * each call.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Future;

public final class AdFutureFactory {
    public static final Future createFuture(Context context, CacheSession cacheSession) {
        return new FutureBuilder(context).build(cacheSession);
    }
}
