/*
 * Builds a MetricsEvents message, starting from the default instance; each setter stores one field
 * on the instance being built and returns this, so calls can be chained.
 */
package app.ads;

/** Builds a {@link MetricsEvents} event. */
public final class MetricsEvent extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public MetricsEvent() {
        super(MetricsEvents.getDefaultInstance());
    }

    public final MetricsEvent setPackageName(String value) {
        // Once isBuilt is set, the next setter call runs copyOnWrite and clears the flag, so
        // setters after it skip that step; every setter repeats this same check before storing its
        // field.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // The value is stored as given; MetricsEvents does no null check.
        MetricsEvents.setPackageName((MetricsEvents) instance, value);
        return this;
    }

    public final MetricsEvent setTimestamp(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricsEvents.setTimestamp((MetricsEvents) instance, value);
        return this;
    }

    public final MetricsEvent setSessionId(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricsEvents.setSessionId((MetricsEvents) instance, value);
        return this;
    }

    public final MetricsEvent setStackTrace(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricsEvents.setStackTrace((MetricsEvents) instance, value);
        return this;
    }

    public final MetricsEvent setExceptionName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricsEvents.setExceptionName((MetricsEvents) instance, value);
        return this;
    }

    public final MetricsEvent setLabel(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricsEvents.setLabel((MetricsEvents) instance, value);
        return this;
    }

    public final MetricsEvent setMessage(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricsEvents.setMessage((MetricsEvents) instance, value);
        return this;
    }
}
