/*
 * Encoder that returns its input unchanged, flushing the held Request first whenever the
 * V2_ENABLED monitoring flag reads true.
 */
package app.ads;

public final class DebugFlushHook implements ObjectEncoder {
    public final Request amount;

    public DebugFlushHook(Request amount) {
        this.amount = amount;
    }

    @Override
    public final Object encode(Object obj) {
        Request request = amount;
        if (((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
            request.flush();
        }
        return obj;
    }
}
