package app.ads;

/** Thrown when a message is built or parsed while required fields are still unset. */
public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException(ProtoMessage3 message) {
        super("Message was missing required fields: " + message.getClass().getName());
    }

    public InvalidProtocolBufferException asInvalidProtocolBufferException() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
