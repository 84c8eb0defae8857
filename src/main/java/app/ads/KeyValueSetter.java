/*
 * Captures a key and a value and applies them to the KeyValueTarget passed to accept. Other
 * argument types fail the cast.
 */
package app.ads;

public final class KeyValueSetter implements ValueCallback2 {
    public final String key;
    public final String value;

    public KeyValueSetter(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void accept(Object obj) {
        ((KeyValueTarget) obj).set(this.key, this.value);
    }
}
