package app.ads;

/** State field of {@link PlaybackStats}; only its zero value is known here. */
public enum PlayerState implements UnknownSet {
    UNSPECIFIED(0);

    private final int number;

    PlayerState(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static PlayerState forNumber(int number) {
        for (PlayerState value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }

    public static FlagChecker getVerifier() {
        return number -> forNumber(number) != null;
    }
}
