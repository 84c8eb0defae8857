package app.ads;

/** Builds a {@link PingRecordMessage}. */
public final class PingRecord extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public PingRecord() {
        super(PingRecordMessage.getDefaultInstance());
    }

    /** Adds the event the builder holds now. */
    public final PingRecord add(PingEntryBuilder entry) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingRecordMessage.addEntry((PingRecordMessage) instance, (PingEntry) entry.buildChecked());
        return this;
    }
}
