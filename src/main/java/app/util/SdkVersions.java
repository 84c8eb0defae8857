package app.util;

import android.os.Build;

/** Util class for accessing the applications build version. */
public final class SdkVersions {

  /** Check if the current build is at least baseline; always true. */
  public static boolean isAtLeastBaseline() {
    // Always true, so any code guarded by this check runs on every build.
    return true;
  }

  /** Check if the current build is at least 18, the SDK Version built for Jelly Bean MR2. */
  public static boolean isAtLeastJellyBeanMr2() {
    // Uses the literal 18, which equals Build.VERSION_CODES.JELLY_BEAN_MR2.
    return Build.VERSION.SDK_INT >= 18;
  }

  /**
   * Returns true if the current build version is at least 16 (aka Jelly Bean).
   */
  public static boolean isAtLeastJellyBean() {
    // Every check uses >=, so a device running exactly that level returns true.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }

  /** Returns true if the current build version is at least 19 (aka KitKat). */
  public static boolean isAtLeastKitKat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }

  /** Returns true if the current build version is at least 20 (aka KitKat on Watch). */
  public static boolean isAtLeastKitKatWatch() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
  }

  /** Returns true if the current build version is at least 21 (aka Lollipop). */
  public static boolean isAtLeastL() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  /** Returns true if the current build version is at least 23 (aka Marshmallow). */
  public static boolean isAtLeastM() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /** Returns true if the current build version is at least 24 (aka Nougat). */
  public static boolean isAtLeastN() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  /** Returns true if the current build version is at least 28 (aka Pie). */
  public static boolean isAtLeastP() {
    // Pie (28) is a higher level than Oreo (26) below. The order of these methods has no effect.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  /** Returns true if the current build version is at least 26 (aka Oreo). */
  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /** Returns true if the current build version is at least 29 (aka Q). */
  public static boolean isAtLeastQ() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  /** Returns true if the current build version is at least 30 (aka R). */
  public static boolean isAtLeastR() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  /** Returns true if the current build version is at least 31 (aka S). */
  public static boolean isAtLeastS() {
    // A build reporting a higher level than any named here still passes every check.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }
}
