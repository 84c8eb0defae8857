/*
 * Builds a RequestMetadata message from its default instance; the constructor ignores its
 * argument.
 */
package app.ads;

/** Builder for {@link RequestMetadata}. */
public final class MetadataBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public MetadataBuilder(Placeholder6 unused) {
        super(RequestMetadata.getDefaultInstance());
    }
}
