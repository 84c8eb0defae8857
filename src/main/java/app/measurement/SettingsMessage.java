/*
 * Message type with a bit mask, a value string, a string list, a flag and a level number, with one
 * default instance registered when the class loads. Getters read the fields directly, except
 * getLevel, which maps the stored number first. dynamicMethod hands out the layout table, new
 * instances, a stub object or the default instance, chosen by a numeric code.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class SettingsMessage extends GeneratedMessageBase
        implements LiteMessageOrBuilder {

    private int bits;
    private String value;
    private Base items;
    private boolean enabled;
    private int level;

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public SettingsMessage() {
        // A fresh message reads back an empty value and an empty list.
        value = "";
        items = GeneratedMessageBase.emptyProtoList();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static SettingsMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasVersion() {
        return ((this.bits & 2) != 0);
    }

    public final boolean hasName() {
        return ((this.bits & 1) != 0);
    }

    public final List<String> getItemsList() {
        // Returns the internal list itself, not a copy.
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean hasLimit() {
        return ((this.bits & 4) != 0);
    }

    /**
     * The stored number is mapped through LevelMapping.fromNumber, and a result of 0 becomes 1.
     * For example, a number that maps to 0 reads back as 1, while one that maps to 3 reads back as
     * 3.
     */
    public final int getLevel() {
        int level = this.level;
        level = LevelMapping.fromNumber(level);

        if (level == 0) {
            level = 1;
        }

        return level;
    }

    @Override
    public final Object dynamicMethod(int type, Object param_object_one, Object param_object_two) {

        // type - 1 of 0 gives the byte 1, 2 layout info, 3 a new message, 4 a ServiceClientStub,
        // and 5 the default instance. Code 1 and all other codes give null.
        switch (type - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // LevelVerifier.INSTANCE sits directly after level in the name table.
                Object[] objects = new Object[]{"bits", "level", LevelVerifier.INSTANCE, "value", "enabled", "items"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\4\1\u008e\1\2\t\2\3\10\3\4\u0029\0", objects);

            case 1:
                return null;

            case 3:
                return new SettingsMessage();

            case 4:
                return new ServiceClientStub(null);

            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }
}
