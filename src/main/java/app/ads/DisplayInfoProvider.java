/*
 * Gives a DisplayHelper backed by the WindowManager. On register, it reports the current default
 * display to the listener's frame release helper.
 */
package app.ads;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayInfoProvider implements DisplayHelper {
  public final WindowManager windowManager;

  @Override
  public final void unregister() {
  }

  public DisplayInfoProvider(WindowManager windowManager) {
    this.windowManager = windowManager;
  }

  public static DisplayHelper fromContext(Context context) {
    // Returns null when the window service is unavailable, so callers must check the result.
    WindowManager windowManager = (WindowManager) context.getSystemService("window");
    if (windowManager != null) {
      return new DisplayInfoProvider(windowManager);
    }
    return null;
  }

  @Override
  public final void register(DisplayListener listener) {
    // Each register reads the default display afresh; unregister has an empty body.
    Display display = windowManager.getDefaultDisplay();
    FrameReleaseHelper.onDefaultDisplayChanged(listener.releaseHelper, display);
  }
}
