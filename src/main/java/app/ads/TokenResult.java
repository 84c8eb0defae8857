package app.ads;

/** Enum checked by {@link EnumVerifier}; only its zero value is known here. */
public enum TokenResult implements UnknownSet {
    UNSPECIFIED(0);

    private final int number;

    TokenResult(int number) {
        this.number = number;
    }

    public static TokenResult forNumber(int number) {
        for (TokenResult value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
