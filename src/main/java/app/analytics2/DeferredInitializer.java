/*
 * Base for components initialized once after construction: the constructor bumps the module's init
 * count, and each successful initialization bumps its component count. initialize runs the
 * onInitialize hook, while initializeIfNeeded marks the component done only when canInitialize is
 * false, skipping the hook. Calling either after initialization throws.
 */
package app.analytics2;

public abstract class DeferredInitializer extends DelegatingHost {
    public boolean initialized;

    public DeferredInitializer(MeasurementManager2 storeFactory) {
        super(storeFactory);
        this.module.incrementInitCount();
    }

    public void onInitialize() { }

    public abstract boolean canInitialize();

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            this.onInitialize();
            this.module.incrementComponentCount();
            this.initialized = true;
        }
    }

    public final void initializeIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!this.canInitialize()) {
            this.module.incrementComponentCount();
            this.initialized = true;
        }
    }

    /**
     * Guard callers run before using the component.
     */
    public final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
