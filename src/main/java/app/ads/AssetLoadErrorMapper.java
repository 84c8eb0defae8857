package app.ads;

import ads.core.DebugLog;

public final class AssetLoadErrorMapper implements AsyncTransform {
    public AssetLoadErrorMapper(Object obj) {
    }

    @Override
    public final PendingFuture apply(Object obj) {
        DebugLog.logVerbose("Error during loading assets.", (Exception) obj);
        return FutureUtil.immediateFuture(null);
    }
}
