/*
 * Stateless encoder shared through INSTANCE. encode only casts the value to EventRecord, so a
 * value of any other type throws ClassCastException.
 */
package app.ads;

public final class NoOpWriter implements ValueEncoder {

    public static final NoOpWriter INSTANCE = new NoOpWriter();

    @Override
    public final void encode(Object value, EncoderContext context) {
        EventRecord record = (EventRecord) value;
    }
}
