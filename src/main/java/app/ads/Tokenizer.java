package app.ads;

import java.util.Iterator;

public interface Tokenizer {
    /**
     * Yields the parts of charSequence as split by the given splitter.
     */
    Iterator iterate(TextSplitter splitter, CharSequence charSequence);
}
