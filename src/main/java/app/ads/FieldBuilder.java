/*
 * Builds a FrameMetadata by changing a held instance. Each setter first copies the instance and
 * clears isBuilt if it was already built, then applies its change and returns this for chaining.
 */
package app.ads;

/** Builder for {@link FrameMetadata}. */
public final class FieldBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    /**
     * The argument is ignored; the builder always starts from FrameMetadata's default instance.
     */
    public FieldBuilder(Placeholder6 unused) {
        super(FrameMetadata.getDefaultInstance());
    }

    public final FieldBuilder setHeader(StringMessage value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        FrameMetadata.setHeader((FrameMetadata) instance, value);
        return this;
    }

    public final FieldBuilder clearBitField(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        FrameMetadata.clearBitField((FrameMetadata) instance, value);
        return this;
    }
}
