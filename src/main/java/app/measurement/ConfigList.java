/*
 * Message type with a bit mask, a name and a list of entries, with one default instance created
 * and registered when the class loads. Getters read the fields directly. dynamicMethod hands out
 * layout info, new instances, a builder or the default instance, chosen by a numeric code.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class ConfigList extends GeneratedMessageBase
        implements LiteMessageOrBuilder {

    private int bits;
    private String name;
    /**
     * Starts as the shared empty list from the constructor.
     */
    private Base entries;

    private static final ConfigList DEFAULT_INSTANCE;

    static {

        ConfigList defaultInstance = new ConfigList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigList.class, defaultInstance);
    }

    public ConfigList() {

        // A fresh message reads back an empty name and an empty entry list rather than null.
        name = "";
        entries = GeneratedMessageBase.emptyProtoList();
    }

    public static ConfigList getDefaultInstance() {

        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the internal list itself as a raw List, not a copy.
     */
    public final List getEntriesList() {

        return this.entries;
    }

    public final String getName() {

        return this.name;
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

                        return ConfigList.DEFAULT_INSTANCE;

                    } else {

                        return new ConfigListBuilder(null);
                    }

                } else {

                    return new ConfigList();
                }

            } else {

                // TrackedSession.class sits directly after entries in the name table, paired with
                // that list.
                objs = new Object[]{"bits", "name", "entries", TrackedSession.class};
                return GeneratedMessageBase.newMessageInfo
                        (ConfigList.DEFAULT_INSTANCE,
                                "\1\2\1\t\1\2\u00ab\0",
                                objs);
            }

        } else {

            Byte b = (byte) 1;
            return b;
        }
    }
}
