package app.measurement;

public final class InvalidWireTypeException extends ProtocolException2 {
    public InvalidWireTypeException(String str) {
        super("Protocol message tag had invalid wire type.");
    }
}
