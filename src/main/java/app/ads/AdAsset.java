package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * One image of a native ad: its drawable (null until loaded), its URL, its scale and its size in
 * pixels.
 */
public final class AdAsset {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public AdAsset(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
