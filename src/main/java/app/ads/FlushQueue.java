package app.ads;

/** AppState's CSI flush: flush() runs the action it was made with, if any. */
public final class FlushQueue {
    public final Runnable onFlush;

    public FlushQueue(Runnable onFlush) {
        this.onFlush = onFlush;
    }

    public final void flush() {
        if (onFlush != null) {
            onFlush.run();
        }
    }
}
