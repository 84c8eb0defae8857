/*
 * Wraps one immutable string, and the static getValue reads it, throwing NullPointerException when
 * given a null holder.
 */
package app.analytics2;

public final class StringHolder {
    public final String value;

    public StringHolder(final String value) {
        this.value = value;
    }

    public static String getValue(final StringHolder stringHolder) {
        return stringHolder.value;
    }
}
