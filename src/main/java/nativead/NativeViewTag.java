package nativead;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Marks a view of the app as the container of a native ad.
 */
public final class NativeViewTag {
    /** The tag of each marked view; weak keys let a view go once the app drops it. */
    public static final Map<View, NativeViewTag> tags = new WeakHashMap<>();
}
