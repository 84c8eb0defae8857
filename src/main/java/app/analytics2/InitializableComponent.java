package app.analytics2;

/**
 * A component that is initialized exactly once.
 */
public abstract class InitializableComponent extends ServiceBinder {

  public InitializableComponent(AppContext context) {
    super(context);
    // The owning service is told about the component before initialize runs.
    service.onComponentCreated();
  }

  /**
   * Throws if the component has not been initialized.
   */
  public final void checkInitialized() {
    if (isInitialized()) {
      return;
    }
    throw new IllegalStateException("Not initialized");
  }

  /**
   * Performs the component's own initialization; called once from {@link #initialize()}, which
   * ignores the result.
   */
  public abstract boolean onInitialize();

  /**
   * @return true if the component is already initialized.
   */
  public final boolean isInitialized() {
    return initialized;
  }

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // Its return value is ignored.
    onInitialize();
    service.onComponentInitialized();
    // Set last, so if onInitialize or the notification throws, the flag stays false and a retry is
    // allowed.
    initialized = true;
  }

  /**
   * Whether {@link #initialize()} has completed.
   */
  public boolean initialized;
}
