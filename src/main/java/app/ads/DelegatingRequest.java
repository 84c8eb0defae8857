/*
 * Collects the outcome of one monitored step through synchronized setters and builds a CuiEvent
 * from it, so values set on different threads are read together. The duration is measured on the
 * ServiceLocator clock from construction or the last start until build: started at 1,000 and built
 * at 1,250 gives 250.
 */
package app.ads;

import android.content.Context;

import ads.ServiceLocator;
import ads.client.AdErrorParcel;

/** Records one monitored step of the given kind for the app of the given context. */
public final class DelegatingRequest implements Request {
    public final String packageName;
    public final int kind;
    public long startTime;
    public String adapterName;
    public boolean success;
    public int timeout;
    public String pattern;
    public int errorCode;
    public String errorMessage;
    public int flushCount;

    public DelegatingRequest(Context context, int kind) {
        this.packageName = context.getPackageName();
        this.kind = kind;
        this.startTime = ServiceLocator.getClock().elapsedRealtime();
    }

    @Override
    public final synchronized void start() {
        // Resets the starting point, so time spent before this call is not counted.
        this.startTime = ServiceLocator.getClock().elapsedRealtime();
    }

    @Override
    public final synchronized void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final synchronized void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public final synchronized void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public final synchronized void setPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public final synchronized void setError(AdErrorParcel error) {
        this.errorCode = error.code;
        this.errorMessage = error.message;
    }

    @Override
    public final synchronized void flush() {
        // Only counts flushes; the count goes into the built event.
        this.flushCount++;
    }

    @Override
    public final synchronized CuiEvent build() {
        // build can run more than once, each time measuring up to the current clock reading.
        long duration = ServiceLocator.getClock().elapsedRealtime() - this.startTime;
        return new CuiEvent(this.kind, this.success, duration, this.timeout, this.errorCode, this.errorMessage, this.flushCount, this.adapterName, this.packageName, this.pattern);
    }
}
