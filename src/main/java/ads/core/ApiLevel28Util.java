/*
 * Handles display cutouts on API 28 and later. When a feature flag is on, no cutout string is
 * stored yet and the activity is not in multi-window mode, initActivity lets the window draw into
 * short-edge cutouts and installs an insets listener on the decor view. The first insets delivery
 * records the cutout's bounding rectangles as a string in the shared settings store, then sets the
 * window to never use the cutout area. Both entry points check for a stored string, so recording
 * happens only while none has been saved.
 */
package ads.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Locale;

import app.ads.Flag;
import app.ads.FeatureFlags3;
import ads.ServiceLocator;
import ads.client.AdServiceRegistry;

@TargetApi(28)
public class ApiLevel28Util extends ApiLevel26Util {

  /**
   * Maps true to the short-edges mode and false to never; setAttributes is called only when the
   * mode actually differs from the current one, which avoids a needless window attribute update.
   */
  public static final void setLayoutInDisplayCutoutMode(
      boolean shouldBeShortEdges, Activity activity) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    int value = (true == shouldBeShortEdges)
        ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    if (value != lp.layoutInDisplayCutoutMode) {
      lp.layoutInDisplayCutoutMode = value;
      window.setAttributes(lp);
    }
  }

  public static final WindowInsets applyCutoutInsets(Activity activity,
      View v, WindowInsets windowInsets) {
    // Only a delivery that finds no stored value records one; later deliveries skip straight to
    // resetting the mode.
    if (ServiceLocator.getThreadPool().getCsiRequestSink().getDisplayCutout() == null) {
      DisplayCutout cutout = windowInsets.getDisplayCutout();
      if (null != cutout) {
        SettingsStore handler = ServiceLocator.getThreadPool().getCsiRequestSink();
        // Each rectangle becomes "left,top,right,bottom" and rectangles are joined with "|", e.g.
        // two rects give "0,0,100,80|980,0,1080,80". The pipe is added only once the string has
        // content, so there is no leading separator.
        String cutoutBoundString = "";
        for (Rect rect : cutout.getBoundingRects()) {
          String rectString = String
              .format(Locale.US, "%d,%d,%d,%d",
                  Integer.valueOf(rect.left), Integer.valueOf(rect.top),
                  Integer.valueOf(rect.right), Integer.valueOf(rect.bottom));
          if (!TextUtils.isEmpty(cutoutBoundString)) {
            cutoutBoundString = cutoutBoundString.concat("|");
          }
          cutoutBoundString = cutoutBoundString.concat(String.valueOf(rectString));
        }
        handler.setDisplayCutout(cutoutBoundString);
      } else {
        // An empty string records that insets arrived without a cutout; being non-null, it stops
        // initActivity from installing the listener again.
        ServiceLocator.getThreadPool().getCsiRequestSink().setDisplayCutout("");
      }
    }
    // Runs on every insets delivery and reverts the short-edges mode that initActivity set.
    setLayoutInDisplayCutoutMode(false, activity);
    // Hands the insets to the view's own handler so the default inset processing still happens.
    return v.onApplyWindowInsets(windowInsets);
  }

  @Override
  public final void initActivity(Activity activity) {
    Flag displayCutoutFlag = FeatureFlags3.DISPLAY_CUTOUT;
    // All three conditions must hold: the flag is on, nothing is stored yet, and the activity is
    // not in multi-window mode.
    if ((Boolean) AdServiceRegistry.getInstance().get(displayCutoutFlag)
        && null == ServiceLocator.getThreadPool().getCsiRequestSink().getDisplayCutout()
        && !activity.isInMultiWindowMode()) {
      setLayoutInDisplayCutoutMode(true, activity);
      activity.getWindow().getDecorView()
          .setOnApplyWindowInsetsListener((v, windowInsets) ->
              applyCutoutInsets(activity, v, windowInsets));
    }
  }
}
