package app.measurement;

/** Thrown when a ProtoOutputStream runs out of room in its array. */
public class OutOfSpaceException extends RuntimeException {
    public OutOfSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
