/*
 * Holds a value together with its ValueSource and a string key in final fields.
 */
package app.ads;

public final class ValueBundle {

    public final Object value;

    public final ValueSource source;

    public final String key;

    public ValueBundle(Object value2, ValueSource valueSource, String str) {
        this.value = value2;
        this.source = valueSource;
        this.key = str;
    }
}
