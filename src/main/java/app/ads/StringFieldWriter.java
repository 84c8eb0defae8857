/*
 * Holds one string and passes that same string to the sink each time onEvent runs.
 */
package app.ads;

public final class StringFieldWriter implements EventCallback {
    public final String value;

    public StringFieldWriter(String str) {
        this.value = str;
    }

    @Override
    public final void onEvent(EventSink sink) {
        sink.receive(this.value);
    }
}
