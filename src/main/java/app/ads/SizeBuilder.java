package app.ads;

/** The size a {@link SizeInfo} is made from. */
public final class SizeBuilder {
    public int size;

    public static int getSize(SizeBuilder builder) {
        return builder.size;
    }
}
