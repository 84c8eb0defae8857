package app.ads;

/**
 * Whether the adapter versions signal has been collected: it is collected once, and later
 * collections give an empty bundle.
 */
public final class FlagStore {
    public boolean running;

    public final synchronized boolean isDisabled() {
        return this.running;
    }

    public final synchronized void setRunning(boolean running) {
        this.running = running;
    }
}
