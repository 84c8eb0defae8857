package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a native ad's main image or video is shown in. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
