/*
 * Presents the pieces a TextSplitter produces for one sequence as an Iterable, creating a fresh
 * iterator on each call. toString formats those pieces like a list.
 */
package app.ads;

import java.util.Iterator;

public final class SplitIterable implements Iterable {
    public final CharSequence sequence;
    public final TextSplitter splitter;

    public SplitIterable(TextSplitter splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return TextSplitter.iteratorOf(splitter, sequence);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        // A new iterator is taken here rather than a cached one, so printing splits the sequence
        // again.
        Iterator it = iterator();
        // A separator is written only between items, giving "[a, b]" for two items and "[]" for
        // none.
        if (it.hasNext()) {
            stringBuilder.append(CharSequenceUtil.toCharSequence(it.next(), ", "));
            while (it.hasNext()) {
                stringBuilder.append((CharSequence) ", ");
                stringBuilder.append(CharSequenceUtil.toCharSequence(it.next(), ", "));
            }
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

}
