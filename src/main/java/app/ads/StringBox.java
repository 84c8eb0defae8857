/*
 * Mutable holder for one string, which starts as null.
 */
package app.ads;

public final class StringBox {
    public String value;

    public StringBox() {
    }

}
