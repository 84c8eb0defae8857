package app.util;

import android.util.Base64;

/**
 * Provides Base64 handling with using the android installed version of Base64
 */
public final class Base64Utils  {
    public static String encode(byte[] data) {
        return (data == null) ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String encodeAlt(byte[] data) {
        // Unlike encode, the output has no line breaks and no '=' padding, and it uses '-' and '_'
        // instead of '+' and '/'.
        return (data == null) ? null : Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
