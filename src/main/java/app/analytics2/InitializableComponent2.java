package app.analytics2;

/**
 * Manages measurement component classes that need to be initialized before use.
 */
public abstract class InitializableComponent2 extends DelegatingHost {
    public boolean initialized;

    /**
     * Every construction bumps the init count, even if the component is never initialized.
     */
    public InitializableComponent2(final MeasurementManager2 measurementManager) {
        super(measurementManager);
        this.module.incrementInitCount();
    }

    /**
     * Returns true if this component instance has been initialized.
     */
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Initializes measurement component, running {@link #onInitialize()} first.
     */
    public final void initialize2() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // onInitialize runs before the flag is set. If it throws, the component stays
        // uninitialized, the count is not bumped, and a retry is allowed.
        onInitialize();
        module.incrementComponentCount();
        initialized = true;
    }

    /**
     * Initializes measurement component unless {@link #shouldDefer()} returns true.
     * Does not call {@link #onInitialize()}.
     */
    public final void initializeIfAllowed() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // When deferred, this returns without setting initialized, so a later call can still
        // complete initialization.
        if (shouldDefer()) {
            return;
        }

        module.incrementComponentCount();
        initialized = true;
    }

    /**
     * Override to perform tasks during initialization.
     */
    public void onInitialize() {
    }

    /**
     * Returns true if initialization should be deferred, false otherwise.
     */
    public abstract boolean shouldDefer();

    /**
     * Asserts that this component instance has been initialized.
     */
    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
