/*
 * Message builder whose base starts from ProxyFactory's default instance.
 */
package app.ads;

public final class ProxyCallback extends AbstractMessageBuilder implements LiteMessageOrBuilder
{
    public ProxyCallback(Placeholder6 builder)
    {
        super(ProxyFactory.getDefaultInstance());
    }
}
