/*
 * Reports a failure while parsing an encoded message. Each static factory builds one with a fixed
 * message for one kind of bad input, such as a truncated field, a negative size or invalid UTF-8.
 * setUnfinishedMessage returns the exception itself, so a partial message can be attached within a
 * throw expression. setThrownFromInputStream marks failures that came from the stream rather than
 * from the bytes.
 */
package app.ads;

import java.io.IOException;

/** Thrown when bytes being parsed are not a valid encoding of the message. */
public class InvalidProtocolBufferException extends IOException {
    /** The part of the message read before the error, when known. */
    private ProtoMessage3 unfinishedMessage = null;
    /**
     * False until setThrownFromInputStream is called; nothing here sets it back.
     */
    private boolean wasThrownFromInputStream;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException(IOException cause) {
        // Takes the cause's message as its own and keeps the cause.
        super(cause.getMessage(), cause);
    }

    public final InvalidProtocolBufferException setUnfinishedMessage(ProtoMessage3 message) {
        this.unfinishedMessage = message;
        return this;
    }

    public final ProtoMessage3 getUnfinishedMessage() {
        return unfinishedMessage;
    }

    /** Marks an exception that the input stream itself raised rather than the parser. */
    public final void setThrownFromInputStream() {
        wasThrownFromInputStream = true;
    }

    public final boolean isThrownFromInputStream() {
        return wasThrownFromInputStream;
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("A protocol message contained a field with a negative size.");
    }

    public static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException("A protocol message contained a malformed varint.");
    }

    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("A protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("A protocol message end-group tag did not match the expected tag.");
    }

    public static InvalidProtocolBufferException recursionLimitExceeded() {
        return new InvalidProtocolBufferException("A protocol message had too many levels of nesting.");
    }

    public static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("A protocol message had invalid UTF-8.");
    }
}
