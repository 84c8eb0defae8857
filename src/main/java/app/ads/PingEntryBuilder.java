/*
 * Builds a PingEntry field by field on the instance held by AbstractMessageBuilder. Each setter
 * works the same way. If isBuilt is set, it first calls copyOnWrite and clears the flag, so the
 * write goes to a new working copy and not to the instance an earlier build returned. It then
 * writes through the matching PingEntry static setter and returns this, so calls can be chained.
 */
package app.ads;

/** Builds a {@link PingEntry}. */
public final class PingEntryBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    /**
     * The working instance starts as the shared default from PingEntry.
     */
    public PingEntryBuilder() {
        super(PingEntry.getDefaultInstance());
    }

    /**
     * For example, newBuilder().setLevel(2).setName(null) leaves level_ at 2 and name_ empty,
     * since PingEntry stores a null string as empty.
     */
    public final PingEntryBuilder setLevel(int value) {
        if (isBuilt) {
            copyOnWrite();
            // The flag is cleared right after the copy, so later setters before the next build
            // skip copyOnWrite.
            isBuilt = false;
        }
        PingEntry.setLevel((PingEntry) instance, value);
        return this;
    }

    /**
     * enabled_ is the only boolean field.
     */
    public final PingEntryBuilder setEnabled(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setEnabled((PingEntry) instance, value);
        return this;
    }

    /**
     * duration_ is the only long field; every other numeric setter takes an int.
     */
    public final PingEntryBuilder setDuration(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setDuration((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setMode(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setMode((PingEntry) instance, value);
        return this;
    }

    /**
     * Like the other string setters, it accepts null; PingEntry stores it as the empty string.
     */
    public final PingEntryBuilder setPath(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setPath((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setOwner(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setOwner((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setSource(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setSource((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setSize(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setSize((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setCode(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setCode((PingEntry) instance, value);
        return this;
    }

    /**
     * count_ is just a stored value; nothing in the builder checks its range.
     */
    public final PingEntryBuilder setCount(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setCount((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setTimestamp(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setTimestamp((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setKind(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setKind((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setName((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setDetail(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setDetail((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setTarget(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setTarget((PingEntry) instance, value);
        return this;
    }

    public final PingEntryBuilder setKey(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setKey((PingEntry) instance, value);
        return this;
    }

    /**
     * The last of the seventeen setters; a new field of PingEntry needs its own setter here, in
     * the same pattern.
     */
    public final PingEntryBuilder setLabel(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PingEntry.setLabel((PingEntry) instance, value);
        return this;
    }
}
