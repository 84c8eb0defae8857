/*
 * Builds from WrapperMessage's default instance; the constructor argument is not used.
 */
package app.ads;

/** Builder for {@link WrapperMessage}. */
public final class WrapperMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public WrapperMessageBuilder(Placeholder6 unused) {
        super(WrapperMessage.getDefaultInstance());
    }
}
