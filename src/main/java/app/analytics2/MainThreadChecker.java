package app.analytics2;

import android.content.Context;
import android.os.Looper;

public final class MainThreadChecker {
  public MainThreadChecker(Context context) {}

  /**
   * Returns True if the method was called on the main thread.
   */
  public static final boolean isMainThread() {
    // A thread without a looper gets null here, so it counts as not the main thread.
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
