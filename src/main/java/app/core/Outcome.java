package app.core;

/**
 * A result code with its message; the message is the value passed on.
 */
public final class Outcome {
    public final int code;
    public final String message;

    public Outcome(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getValue() {
        return message;
    }
}
