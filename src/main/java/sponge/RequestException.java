package sponge;

/** A request's headers or body could not be made. */
public class RequestException extends ErrorInfo {

    public RequestException(String message) {
        super(message);
    }
}
