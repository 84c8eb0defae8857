/*
 * Takes values from a source, like ObjectSink; each non-null value must be a Value, or the cast
 * throws ClassCastException.
 */
package app.ads;

public final class ObjectSinkWithIndex implements ValueCallback3 {

    public final Source source;

    public ObjectSinkWithIndex(Source source, int i, int i2) {
        this.source = source;
    }

    @Override
    public final void onValue(Object obj) {
        Value value = (Value) obj;
    }
}
