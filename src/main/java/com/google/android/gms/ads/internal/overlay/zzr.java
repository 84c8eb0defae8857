package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * An overlay's close-button frame. The frame and its button take the same clickable state
 * (ad.overlay.OverlayAnimatorListener turns both off while the frame animates).
 */
public final class zzr extends FrameLayout {
    private final ImageButton button;

    public zzr(Context context) {
        super(context);
        button = new ImageButton(context);
        addView(button);
    }

    /** The button of the given frame. */
    public static View XJC2(zzr frame) {
        return frame.button;
    }
}
