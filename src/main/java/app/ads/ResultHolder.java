/*
 * Immutable record of a source Format, an int code and a message, set once by the constructor.
 */
package app.ads;

public final class ResultHolder {

    public final Format source;
    public final int code;
    public final String message;

    public ResultHolder(Format source, int code, String message) {
        this.source = source;
        this.code = code;
        this.message = message;
    }
}
