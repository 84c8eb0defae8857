/*
 * Maps any input to an empty string through the shared INSTANCE; input that is not an Exception
 * fails the cast.
 */
package app.ads;

public final class EmptyErrorMapper implements Function {
    public static final EmptyErrorMapper INSTANCE = new EmptyErrorMapper();

    @Override
    public final Object apply(Object obj) {
        Exception e = (Exception) obj;
        return "";
    }
}
