package app.ads;

/** Holds a single shared {@link SharedInstance}. */
public final class SharedInstances2 {
  /**
   * Created once at class initialization; every caller gets this same object.
   */
  public static final SharedInstance INSTANCE = new SharedInstance();

  public static SharedInstance getInstance() {
    return INSTANCE;
  }
}
