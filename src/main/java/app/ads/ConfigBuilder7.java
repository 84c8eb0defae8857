/*
 * Message builder started from the item-list message's default instance; the constructor argument
 * is ignored.
 */
package app.ads;

public final class ConfigBuilder7 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigBuilder7(Placeholder6 placeholder6) {
        super(AdItemListMessage.getDefaultInstance());
    }
}
