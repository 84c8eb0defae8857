/*
 * Wraps an optional LogSessionId holder; below SDK 31 DEFAULT has a null holder, otherwise it uses
 * the shared default holder.
 */
package app.ads;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class LogSessionWrapper {
    public static final LogSessionWrapper DEFAULT = (MediaUtil2.SDK_INT < 31 ? new LogSessionWrapper() : new LogSessionWrapper(LogSessionHolder.DEFAULT));
    public final LogSessionHolder impl;

    public LogSessionWrapper() {
        this.impl = null;
        // The no-argument form passes this check only below SDK 31.
        Checks.checkState(MediaUtil2.SDK_INT < 31);
    }

    public LogSessionWrapper(LogSessionId logSessionId) {
        this.impl = new LogSessionHolder(logSessionId);
    }

    public LogSessionWrapper(LogSessionHolder holder) {
        this.impl = holder;
    }

    public final LogSessionId getLogSessionId() {
        LogSessionHolder holder = this.impl;
        // Throws for a wrapper built without a holder, such as the below-31 default.
        Objects.requireNonNull(holder);
        return holder.logSessionId;
    }
}
