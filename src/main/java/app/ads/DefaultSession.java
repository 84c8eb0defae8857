package app.ads;

/**
 * Builder seeded with the default instance from ProtoDefaults.
 */
public final class DefaultSession extends Builder implements SessionOrBuilder {
    public DefaultSession(Placeholder6 placeholder6) {
        super(ProtoDefaults.getDefaultInstance());
    }
}
