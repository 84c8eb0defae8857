/*
 * Holds a source, a transformer and a store given at construction. onValue only casts its argument
 * to EventRecord, so any other type throws ClassCastException.
 */
package app.ads;

public final class ObjectSink2 implements ValueCallback3 {
    public final RecordSource first;
    public final RecordTransformer second;
    public final RecordStore third;

    public ObjectSink2(RecordSource first, RecordTransformer second, RecordStore third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onValue(Object value) {
        EventRecord socket = (EventRecord) value;

    }
}
