/*
 * Builder seeded from DefaultInstances.getDefaultInstance(); the Placeholder6 argument is ignored.
 */
package app.ads;

public final class PlaybackDefaults extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public PlaybackDefaults(Placeholder6 placeholder) {
        super(DefaultInstances.getDefaultInstance());
    }
}
