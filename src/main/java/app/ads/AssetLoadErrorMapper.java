/*
 * Async fallback that logs its input, cast to Exception, as an asset-loading error and replaces
 * the failure with an immediate null result.
 */
package app.ads;

import ads.core.VerboseLog;

public final class AssetLoadErrorMapper implements AsyncFunction {
    public AssetLoadErrorMapper(Object obj) {
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        VerboseLog.logVerbose("Error during loading assets.", (Exception) obj);
        return FutureUtil.immediateFuture(null);
    }
}
