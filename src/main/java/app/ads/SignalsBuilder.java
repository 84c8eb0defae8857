/*
 * Builder that appends entries to a SignalsListMessage, starting from the default instance.
 */
package app.ads;

/**
 * Mutable builder for {@link SignalsListMessage}.
 */
public final class SignalsBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public SignalsBuilder() {
        super(SignalsListMessage.getDefaultInstance());
    }

    public SignalsBuilder(final Placeholder6 access) {
        this();
    }

    public final SignalsBuilder addEntry(final SignalEntry entry) {
        // If the builder is marked built, copyOnWrite runs and the flag clears before the entry is
        // added, so copying happens once after each build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SignalsListMessage.addEntry((SignalsListMessage) this.instance, entry);
        return this;
    }


}  // END CLASS
