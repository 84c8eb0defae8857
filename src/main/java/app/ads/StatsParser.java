package app.ads;

/** Turns the numbers of {@link PlaybackStats}' items into items, unknown numbers into null. */
public final class StatsParser {
    public PlaybackItem convert(int number) {
        return PlaybackItem.forNumber(number);
    }
}
