/*
 * Takes values from a source; each non-null value must be a Value, or the cast throws
 * ClassCastException.
 */
package app.ads;

public final class ObjectSink implements ValueCallback3 {

    public final Source source;

    public ObjectSink(Source source, int i) {
        this.source = source;
    }

    @Override
    public final void onValue(Object obj) {
        Value value = (Value) obj;
    }
}
