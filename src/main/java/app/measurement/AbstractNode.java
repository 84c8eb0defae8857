package app.measurement;

public abstract class AbstractNode extends ByteString {
}
