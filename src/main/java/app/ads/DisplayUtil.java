package app.ads;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.view.Display;

/** Display helpers for track selection. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** The size in pixels of the default display. */
    public static Point getDisplaySize(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Point size = new Point();
        displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRealSize(size);
        return size;
    }
}
