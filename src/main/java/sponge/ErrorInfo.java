package sponge;

/** The error a queued network request ends with; its listener is told of it. */
public class ErrorInfo extends Exception {

    public ErrorInfo() {
    }

    public ErrorInfo(String message) {
        super(message);
    }

    public ErrorInfo(Throwable cause) {
        super(cause);
    }
}
