/*
 * Factory implementation whose only member is its shared INSTANCE.
 */
package app.ads;

public final class NullFactory implements Factory {
    public static final NullFactory INSTANCE = new NullFactory();
}
