/*
 * Builds a UserProperty by changing the builder's instance through UserProperty's static setters
 * and clearers. Each method first checks isBuilt, and if it is set, calls copyOnWrite and clears
 * the flag before the change, so later calls skip the copy until the flag is set again. Each
 * method returns the builder so that calls can be chained.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/** Builds a bundle's UserProperty; each value kind can be set or cleared. */
public final class UserAttributeBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public UserAttributeBuilder() {
        super(UserProperty.getDefaultInstance());
    }

    public final UserAttributeBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // A null name throws inside UserProperty.setName, after any copyOnWrite above has already
        // run.
        UserProperty.setName((UserProperty) instance, value);
        return this;
    }

    public final UserAttributeBuilder setSetTimestampMillis(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Sets presence bit 1, so hasSetTimestampMillis turns true even when the value is 0.
        UserProperty.setSetTimestampMillis((UserProperty) instance, value);
        return this;
    }

    public final UserAttributeBuilder setStringValue(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Setting a string does not clear an int or double set earlier, because each value kind
        // has its own presence bit, so a caller who wants exactly one value must clear the others.
        UserProperty.setStringValue((UserProperty) instance, value);
        return this;
    }

    public final UserAttributeBuilder clearStringValue() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // Resets the string to the default instance's value and drops only its presence bit.
        UserProperty.clearStringValue((UserProperty) instance);
        return this;
    }

    public final UserAttributeBuilder setIntValue(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        UserProperty.setIntValue((UserProperty) instance, value);
        return this;
    }

    public final UserAttributeBuilder clearIntValue() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // The value goes back to 0 and hasIntValue turns false, which tells it apart from a stored
        // 0.
        UserProperty.clearIntValue((UserProperty) instance);
        return this;
    }

    public final UserAttributeBuilder setDoubleValue(double value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        UserProperty.setDoubleValue((UserProperty) instance, value);
        return this;
    }

    public final UserAttributeBuilder clearDoubleValue() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        UserProperty.clearDoubleValue((UserProperty) instance);
        return this;
    }
}
