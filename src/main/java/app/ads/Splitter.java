/*
 * Splits a character sequence into strings at every character the separator matches, in one
 * left-to-right scan; split returns the very list that splitToList builds.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text at each character that a {@link CharMatcher} matches, keeping empty parts: "a;;b"
 * gives "a", "" and "b".
 */
public final class Splitter {
    public final CharMatcher separator;

    private Splitter(CharMatcher separator) {
        this.separator = separator;
    }

    public static Splitter on(CharMatcher separator) {
        return new Splitter(separator);
    }

    public Iterable<String> split(CharSequence text) {
        return splitToList(text);
    }

    public List<String> splitToList(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (separator.matches(text.charAt(i))) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        // The tail after the last separator is always added, so an empty text gives one empty part
        // and "a;" gives "a" and "".
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
