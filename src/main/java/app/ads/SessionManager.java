package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches the images of native ads and decodes them into bitmaps. */
public final class SessionManager {
    public final ListeningExecutorService executor;

    public SessionManager(ListeningExecutorService executor) {
        this.executor = executor;
    }

    /**
     * The bitmap at the URL, fetched on the executor. A transparent image keeps its alpha channel;
     * an opaque one is decoded without it. The scale is kept by the asset the bitmap goes into.
     */
    public final ListenableFuture loadImage(String url, double scale, boolean transparent) {
        return executor.submitCallable(() -> {
            byte[] bytes;
            try (InputStream in = new URL(url).openStream()) {
                bytes = StreamUtils.toByteArray(in);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = transparent ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                throw new IOException("Image at " + url + " could not be decoded.");
            }
            return bitmap;
        });
    }
}
