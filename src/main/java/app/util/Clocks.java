package app.util;

import android.os.SystemClock;

/** The system clock, with a shared instance. */
public class Clocks implements Clock {

  /**
   * The class holds no state, so this one shared object can serve every caller.
   */
  public static final Clocks INSTANCE = new Clocks();

  /** Returns the shared system clock instance. */
  public static Clock getInstance() {
    return INSTANCE;
  }

  /**
   * These methods are final, so a subclass cannot change what the shared clock reports.
   */
  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public final long nanoTime() {
    return System.nanoTime();
  }

  @Override
  public final long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
