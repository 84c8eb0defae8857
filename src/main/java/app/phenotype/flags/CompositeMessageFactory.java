package app.phenotype.flags;

public final class CompositeMessageFactory implements MessageFactory {
    public final MessageFactory[] factories;

    public CompositeMessageFactory(MessageFactory... messageFactories) {
        this.factories = messageFactories;
    }

    /**
     * Returns the info from the first factory, in array order, that supports the type. Only the
     * first two entries are consulted, so the array must hold at least two.
     */
    @Override
    public final MessageInfo messageInfoFor(Class<?> type) {
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = this.factories[i];
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        // Reached only when neither factory supports the type. The class name goes into the
        // message.
        String valueOf = String.valueOf(type.getName());
        throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
    }

    @Override
    public final boolean isSupported(Class<?> type) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(type)) {
                return true;
            }
        }
        return false;
    }
}
