/*
 * Normalizes and joins comma-separated text: each input loses its leading and trailing commas,
 * then the two are joined by a single comma, or either one is returned alone when the other is
 * empty or null.
 */
package app.ads;

import android.text.TextUtils;

public final class CommaList extends Parser {
    /** Strips leading and trailing commas; returns null if nothing but commas remains. */
    public static final String trimCommas(String str) {
        int i;
        if (TextUtils.isEmpty(str)) {
            // Null and "" come back unchanged, before any character is indexed.
            return str;
        }
        int length = str.length();
        int start = 0;
        for (i = 0; i < str.length(); i++) {
            if (str.charAt(i) != ',') {
                break;
            }
            start++;
        }
        for (i = length; i > 0 && str.charAt(i - 1) == ','; i--) {
        }
        // The backward scan can only pass the forward one when every character is a comma: ",,,"
        // gives start 3 and end 0, so null.
        if (i < start) {
            return null;
        }
        if (start != 0) {
            length = i;
            i = start;
        } else if (i == str.length()) {
            return str;
        } else {
            length = i;
            i = 0;
        }
        // Example: ",,a,b," gives start 2 and end 5, so "a,b".
        return str.substring(i, length);
    }

    /**
     * Example: ",a," and "b,," trim to "a" and "b" and join as "a,b"; if both trim to empty, the
     * trimmed second value is returned.
     */
    @Override
    public final String transform(String str, String str2) {
        str = trimCommas(str);
        str2 = trimCommas(str2);
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        if (TextUtils.isEmpty(str2)) {
            return str;
        }
        return "" + str + "," + str2;
    }
}
