package app.measurement;

/**
 * Every method throws NullPointerException and never returns a value.
 */
public final class StubValue implements FieldInfo {
    @Override
    public final boolean isMessageSet() {
        throw null;
    }

    @Override
    public final int getSyntaxKind() {
        throw null;
    }

    @Override
    public final MessageSchema getDefaultInstance() {
        throw null;
    }
}
