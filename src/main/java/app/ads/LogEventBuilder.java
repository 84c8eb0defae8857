/*
 * Holds a byte payload and an event code and sends them to a logger held in ClearcutLoggerHolder.
 * The send happens either right away or on the holder's executor.
 */
package app.ads;

import android.os.RemoteException;
import ads.client.AdServiceRegistry;

public final class LogEventBuilder {
    public final ClearcutLoggerHolder logger;
    public final byte[] payload;
    public int eventCode;

    /**
     * The token argument is not stored.
     */
    public LogEventBuilder(ClearcutLoggerHolder clearcutLoggerHolder, byte[] bArr, BuilderToken token) {
        this.logger = clearcutLoggerHolder;
        this.payload = bArr;
    }

    public final LogEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    /**
     * Nothing is sent unless the holder is loaded. When it is, the calls run in a fixed order:
     * bytes, status 0, event code, null ids, then onStart. A RemoteException from any of them is
     * logged and swallowed, so the calls after it are skipped.
     */
    public final synchronized void flush() {
        try {
            ClearcutLoggerHolder holder = this.logger;
            if (holder.loaded) {
                holder.logger.onBytesReceived(this.payload);
                this.logger.logger.onStatus(0);
                this.logger.logger.onCodeReceived(this.eventCode);
                this.logger.logger.onIdsReceived(null);
                this.logger.logger.onStart();
            }
        } catch (RemoteException e) {
            AdLog.error("Clearcut log failed", e);
        }
    }

    // Flushes on the holder's executor when the flag is on, otherwise on the calling thread.
    public final synchronized void log() {
        Flag flag = AdFlags.CLEARCUT_ASYNC;
        if ((Boolean) AdServiceRegistry.getInstance().get(flag)) {
            LogEventBuilder builder = this;
            // The task calls flush later on the executor, where it takes this builder's lock
            // again.
            ClearcutLoggerHolder.getExecutor(this.logger).execute(() -> builder.flush());
            return;
        }
        flush();
    }
}
