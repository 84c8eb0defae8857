/*
 * Builder over the default AdMessage with no setters of its own; the constructor ignores its
 * argument.
 */
package app.ads;

public final class TemplateBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public TemplateBuilder(Placeholder6 placeholder) {
        super(AdMessage.getDefaultInstance());
    }
}
