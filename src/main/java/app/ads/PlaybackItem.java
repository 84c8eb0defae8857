package app.ads;

/** Element of the repeated items field of {@link PlaybackStats}; only its zero value is known here. */
public enum PlaybackItem implements UnknownSet {
    UNSPECIFIED(0);

    private final int value;

    PlaybackItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PlaybackItem forNumber(int number) {
        for (PlaybackItem item : values()) {
            if (item.value == number) {
                return item;
            }
        }
        return null;
    }

    public static FlagChecker getVerifier() {
        return number -> forNumber(number) != null;
    }
}
