/*
 * Turns a loaded Bitmap into an AdAsset: the bitmap is wrapped in a BitmapDrawable bound to the
 * system Resources, and the stored URI string is parsed into a Uri and passed on with the scale,
 * width and height given at construction.
 */
package app.ads;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapImageFactory implements Function {
    public final int height;

    public final String uriString;

    public final double scale;
    public final int width;

    public BitmapImageFactory(String str, double scale, int i, int i2) {
        this.uriString = str;
        this.scale = scale;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object apply(Object obj) {
        // An input that is not a Bitmap throws ClassCastException here.
        return new AdAsset(new BitmapDrawable(Resources.getSystem(), (Bitmap) obj), Uri.parse(this.uriString), this.scale, this.width, this.height);
    }
}
