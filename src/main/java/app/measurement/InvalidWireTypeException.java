/*
 * Signals a tag with an invalid wire type; the string argument is ignored in favour of a fixed
 * message.
 */
package app.measurement;

import app.ads.InvalidProtocolBufferException;


public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException(String str) {
        super("Protocol message tag had invalid wire type.");
    }
}
