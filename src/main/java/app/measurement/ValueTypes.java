package app.measurement;

/**
 * The value types a tracked session's value can have, stored as wire numbers 0 to 3.
 */
public final class ValueTypes {
    private ValueTypes() {
    }

    /** The value type of a wire number (1 to 4), or 0 when the number names none. */
    public static int getNumber(int number) {
        return number >= 0 && number <= 3 ? number + 1 : 0;
    }
}
