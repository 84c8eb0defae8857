package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public interface Tokenizer {
    /**
     * Yields the parts of charSequence as split by the given splitter.
     */
    Iterator iterate(TextSplitter splitter, CharSequence charSequence);

    /**
     * Splits text into its words: every character that is neither a letter nor a digit separates
     * them, and empty parts are dropped. With lowerCase the words are lower-cased first.
     */
    static String[] tokenize(String text, boolean lowerCase) {
        if (lowerCase) {
            text = text.toLowerCase(Locale.US);
        }
        TextSplitter splitter = TextSplitter.onCharPredicate(new CharPredicate() {
            @Override
            public boolean matches(char c) {
                return !Character.isLetterOrDigit(c);
            }
        });
        List<String> words = new ArrayList<>();
        for (Object part : splitter.splitToList(text)) {
            if (!((String) part).isEmpty()) {
                words.add((String) part);
            }
        }
        return words.toArray(new String[0]);
    }
}
