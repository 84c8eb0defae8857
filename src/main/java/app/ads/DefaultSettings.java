/*
 * Builder seeded with LiteMessage's default instance; the constructor ignores its argument.
 */
package app.ads;

public final class DefaultSettings extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public DefaultSettings(Placeholder6 unused) {
        super(LiteMessage.getDefaultInstance());
    }
}
