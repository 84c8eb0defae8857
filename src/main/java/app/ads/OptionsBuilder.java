/*
 * Builder that starts from SignalsMessage's default instance; the constructor argument is ignored.
 */
package app.ads;

public final class OptionsBuilder extends
        AbstractMessageBuilder implements LiteMessageOrBuilder {
    public OptionsBuilder(Placeholder6 incoming) {
        super(SignalsMessage.getDefaultInstance());
    }
}
