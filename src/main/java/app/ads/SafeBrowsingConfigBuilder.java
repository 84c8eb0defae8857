/*
 * Sets the config and details fields of a SafeBrowsingConfigMessage under construction, starting
 * from that message's default instance.
 */
package app.ads;

/** Builder for {@link SafeBrowsingConfigMessage}. */
public final class SafeBrowsingConfigBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SafeBrowsingConfigBuilder(Placeholder6 unused) {
        super(SafeBrowsingConfigMessage.getDefaultInstance());
    }

    public final SafeBrowsingConfigBuilder setConfig(SafeBrowsingSettings value) {
        // A builder already marked as built first copies its instance and clears the mark, so a
        // run of sets makes one copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SafeBrowsingConfigMessage.setConfig((SafeBrowsingConfigMessage) instance, value);
        return this;
    }

    public final SafeBrowsingConfigBuilder setDetails(StatsMessage value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        SafeBrowsingConfigMessage.setDetails((SafeBrowsingConfigMessage) instance, value);
        return this;
    }
}
