package app.measurement;

/**
 * The match types of a string filter ({@link SettingsMessage}), stored as wire numbers 0 to 6.
 */
public final class LevelMapping {
    private LevelMapping() {
    }

    /** The match type of a wire number (1 to 7), or 0 when the number names none. */
    public static int fromNumber(int number) {
        return number >= 0 && number <= 6 ? number + 1 : 0;
    }
}
