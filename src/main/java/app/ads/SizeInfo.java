/*
 * Copies the builder's size once at construction; sizeOptions is unused.
 */
package app.ads;

public final class SizeInfo
{
    public final int size;

    public SizeInfo(SizeBuilder sizeBuilder, SizeOptions sizeOptions)
    {
        this.size = SizeBuilder.getSize(sizeBuilder);
    }
}
