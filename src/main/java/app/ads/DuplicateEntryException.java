/*
 * Holds a key and the two values found for it and builds an IllegalArgumentException from them on
 * demand; the class itself is not a Throwable.
 */
package app.ads;

public final class DuplicateEntryException {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateEntryException(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException createException() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.firstValue);
        String valueOf3 = String.valueOf(this.key);
        String valueOf4 = String.valueOf(this.secondValue);
        // 39 is the length of the fixed text, so key a with values 1 and 2 gives capacity 43,
        // exactly fitting "Multiple entries with same key: a=1 and a=2".
        StringBuilder builder = new StringBuilder(((((valueOf.length() + 39) + valueOf2.length()) + valueOf3.length()) + valueOf4.length()));
        builder.append("Multiple entries with same key: ");
        builder.append(valueOf);
        builder.append("=");
        builder.append(valueOf2);
        builder.append(" and ");
        builder.append(valueOf3);
        builder.append("=");
        builder.append(valueOf4);
        return new IllegalArgumentException(builder.toString());
    }
}
