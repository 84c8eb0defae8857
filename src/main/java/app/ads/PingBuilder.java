package app.ads;

/** Builds a {@link BinderHelper}: the records pending for the next CUI ping. */
public final class PingBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public PingBuilder() {
        super(BinderHelper.getDefaultInstance());
    }

    /** The number of records pending. */
    public final int size() {
        return BinderHelper.getRecordCount((BinderHelper) instance);
    }

    public final PingBuilder add(PingRecord record) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        BinderHelper.addRecord((BinderHelper) instance, (PingRecordMessage) record.buildChecked());
        return this;
    }

    public final BinderHelper build() {
        return (BinderHelper) buildChecked();
    }

    /** Drops every pending record. */
    public final PingBuilder clear() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        BinderHelper.clearRecords((BinderHelper) instance);
        return this;
    }
}
