/*
 * A builder seeded with the RegistryMessage default instance. The constructor argument is ignored.
 */
package app.ads;

public final class RegistryModuleA extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public RegistryModuleA(Placeholder6 placeHolder) {
        super(RegistryMessage.getDefaultInstance());
    }
}
