/*
 * Message builder seeded with the SpecMessage default instance at construction.
 */
package app.ads;

public final class SpecBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SpecBuilder(Placeholder6 accessMarker) {
        super(SpecMessage.getDefaultInstance());
    }
}
