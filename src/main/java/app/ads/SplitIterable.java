package app.ads;

import java.io.IOException;
import java.util.Iterator;

public final class SplitIterable implements Iterable {
    public final CharSequence sequence;
    public final Splitter splitter;

    public SplitIterable(Splitter splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh split, so this iterable can be walked more than once.
        return Splitter.iteratorOf(splitter, sequence);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        Iterator it = iterator();
        // Formats the parts like a list, e.g. "[a, b]"; with no parts the result is "[]".
        try {
            if (it.hasNext()) {
                stringBuilder.append(Strings.toCharSequence(it.next(), ", "));
                while (it.hasNext()) {
                    stringBuilder.append((CharSequence) ", ");
                    stringBuilder.append(Strings.toCharSequence(it.next(), ", "));
                }
            }
            stringBuilder.append(']');
            return stringBuilder.toString();
        } catch (IOException e) {
            // An IOException here is treated as impossible and rethrown unchecked.
            throw new AssertionError(e);
        }
    }

}
