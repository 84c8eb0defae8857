/*
 * Base for analytics parts that need a setup step: subclasses do their work in onInitialize, and
 * initialize marks the part ready only after onInitialize returns, so one that throws stays
 * uninitialized.
 */
package analytics;

public abstract class Component extends Tracker {
    public boolean initialized;

    public abstract void onInitialize();

    public Component(Analytics analytics) {
        super(analytics);
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        onInitialize();
        this.initialized = true;
    }
}
