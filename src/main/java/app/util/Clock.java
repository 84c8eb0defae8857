package app.util;

/**
 * A clock interface for keeping track of time.
 *
 * <p>This class is merely a wrapper to the various methods of {@link System} and
 * {@link android.os.SystemClock}. To learn more about these methods, please refer to the
 * Android SDK documentation:
 * <ul>
 * <li><a href="https://docs.oracle.com/javase/10/docs/api/java/lang/System.html#currentTimeMillis()">System.currentTimeMillis()</a>
 * <li><a href="https://docs.oracle.com/javase/10/docs/api/java/lang/System.html#nanoTime()">System.nanoTime()</a>
 * <li><a href="https://developer.android.com/reference/android/os/SystemClock.html#elapsedRealtime()">SystemClock.elapsedRealtime()</a>
 * </ul>
 */
public interface Clock {

  /**
   * Returns the number of milliseconds since <i>January 1, 1970, midnight UTC</i>.
   *
   * @see java.lang.System#currentTimeMillis
   */
  long currentTimeMillis();

  /**
   * Returns the current value of the running Java Virtual Machine's high-resolution time source in
   * nanoseconds.
   *
   * @see java.lang.System#nanoTime
   */
  long nanoTime();

  /**
   * Returns milliseconds since boot, including time spent in sleep.
   *
   * @see android.os.SystemClock#elapsedRealtime
   */
  long elapsedRealtime();
}
