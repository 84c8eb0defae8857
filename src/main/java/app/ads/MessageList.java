package app.ads;

import java.util.AbstractList;

/** Read-only view of a list of item numbers as {@link PlaybackItem}s. */
public final class MessageList extends AbstractList<PlaybackItem> {
    private final IntList numbers;
    private final StatsParser parser;

    public MessageList(IntList numbers, StatsParser parser) {
        this.numbers = numbers;
        this.parser = parser;
    }

    @Override
    public PlaybackItem get(int index) {
        return parser.convert(numbers.getInt(index));
    }

    @Override
    public int size() {
        return numbers.size();
    }
}
