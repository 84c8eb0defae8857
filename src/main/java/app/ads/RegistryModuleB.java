/*
 * A builder seeded with the ProtoMessage4 default instance. The argument goes unused.
 */
package app.ads;

public final class RegistryModuleB extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public RegistryModuleB(Placeholder6 placeHolder) {
        super(ProtoMessage4.getDefaultInstance());
    }
}
