/*
 * Message type with several scalar fields, a name, a list of MetricsEventMessage items and a
 * nested ConfigMessage4. Presence is tracked in an int bit mask. One default instance is created
 * and registered when the class loads; the builder and the generic dispatch both start from it.
 * Static setters change a given instance. Getters read fields directly, except details, which
 * falls back to a default when unset. dynamicMethod is the single entry point that hands out the
 * layout table, new instances, builders and the default instance, chosen by a numeric code.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class ConfigDetails extends GeneratedMessageBase
        implements LiteMessageOrBuilder {

    /**
     * Presence bit mask: setName sets bit 2, and the has-methods test bits 1, 8 and 0x40.
     */
    private int bits;
    private int position;
    private String name;
    private Base items;
    private boolean includeFlag;
    private ConfigMessage4 details;
    private boolean enabledFlag;
    private boolean matched;
    private boolean active;

    static {

        // Assigning the blank final DEFAULT_INSTANCE above its declaration is legal in a static
        // initializer. Registering it makes the instance findable by class.
        ConfigDetails defaultInstance = new ConfigDetails();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigDetails.class, defaultInstance);
    }

    private static final ConfigDetails DEFAULT_INSTANCE;

    public ConfigDetails() {

        // A fresh message reads back an empty name and an empty list rather than null.
        name = "";
        items = GeneratedMessageBase.emptyProtoList();
    }

    public static ConfigDetailsBuilder newBuilder() {

        // The builder comes from the default instance's createBuilder and is cast to this
        // message's builder type.
        return (ConfigDetailsBuilder) ConfigDetails.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ConfigDetails details, String name) {

        // Bit 2 is set before the name is stored, and the name is stored exactly as given.
        details.bits |= 2;
        details.name = name;
    }

    public static ConfigDetails getDefaultInstance() {

        return ConfigDetails.DEFAULT_INSTANCE;
    }

    public static void setItem(ConfigDetails details, int index, MetricsEventMessage message) {

        // getClass() throws NullPointerException for a null message, so a null item is refused
        // before the list is touched.
        message.getClass();
        Base list1 = details.items;

        // On the first write, the list is replaced by a mutable copy. set then replaces an
        // existing slot, so index must already be in range.
        if (!list1.isModifiable()) {
            details.items = GeneratedMessageBase.mutableCopy(list1);
        }

        details.items.set(index, message);
    }

    public final ConfigMessage4 getDetails() {

        ConfigMessage4 details = this.details;

        // An unset details field reads as ConfigMessage4's default instance instead of null.
        if (details == null) {
            details = ConfigMessage4.getDefaultInstance();
        }

        return details;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List<MetricsEventMessage> getItemsList() {

        return this.items;
    }

    public final int getItemCount() {

        return this.items.size();
    }

    public final boolean getActive() {

        return this.matched;
    }

    public final int getVersion() {

        return this.position;
    }

    public final MetricsEventMessage getItem(int index) {

        // The element is cast to MetricsEventMessage, the type that setItem stores. An
        // out-of-range index fails in get.
        Object item = this.items.get(index);
        return (MetricsEventMessage) item;
    }

    public final boolean getFlagged() {

        return this.enabledFlag;
    }

    public final boolean hasName() {

        return ((this.bits & 1) != 0);
    }

    public final String getName() {

        return this.name;
    }

    public final boolean hasBit8() {

        return ((this.bits & 8) != 0);
    }

    public final boolean getEnabled() {

        return this.active;
    }

    public final boolean hasFlagBit() {

        return ((this.bits & 0x40) != 0);
    }

    @Override
    public final Object dynamicMethod(int type, Object param_object_one, Object param_object_two) {

        Object[] objs;
        int type_index = type - 1;

        if (type_index != 0) {

            if (type_index != 2) {

                if (type_index != 3) {

                    if (type_index != 4) {

                        if (type_index != 5) {
                            return null;
                        }

                        return ConfigDetails.DEFAULT_INSTANCE;

                    } else {

                        return new ConfigDetailsBuilder(null);
                    }

                } else {

                    return new ConfigDetails();
                }

            } else {

                // Field names are listed in a fixed order, and MetricsEventMessage.class sits
                // directly after items, the list whose elements setItem and getItem treat as that
                // type.
                objs = new Object[]{"bits", "position", "name", "items", MetricsEventMessage.class, "includeFlag", "details", "enabledFlag", "matched", "active"};
                return GeneratedMessageBase.newMessageInfo
                        (ConfigDetails.DEFAULT_INSTANCE,
                                "\1\10\1\5\1\2\t\2\3\u00ab\0\4\10\3\5\13\4\6\10\5\7\10\6\10\10\7",
                                objs);
            }

        } else {

            Byte b = (byte) 1;
            return b;
        }
    }
}
