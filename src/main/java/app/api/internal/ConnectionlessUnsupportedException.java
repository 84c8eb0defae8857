/*
 * GoogleApiClient subclass that carries a fixed message; message is always the same text, whatever
 * string is passed in.
 */
package app.api.internal;

import app.api.GoogleApiClient;

public class ConnectionlessUnsupportedException extends GoogleApiClient {
    public final String message;

    public ConnectionlessUnsupportedException(String s) {
        message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
