/*
 * Casts its input to RequestHolder2 and returns it unchanged; any other non-null type throws
 * ClassCastException.
 */
package app.ads;

public final class CastFunction implements Function {
    public static final CastFunction INSTANCE = new CastFunction();

    @Override
    public final Object apply(Object obj) {
        return (RequestHolder2) obj;
    }
}
