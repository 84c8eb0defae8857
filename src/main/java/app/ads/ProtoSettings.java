/*
 * Lite protobuf message whose schema and factories are supplied through dynamicMethod, with one
 * shared default instance registered with GeneratedMessageBase when the class loads.
 */
package app.ads;

public final class ProtoSettings extends
        GeneratedMessageBase implements
        LiteMessageOrBuilder {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    // Field names are resolved by the message info, so they keep their stored names.
    private int zze;
    private SettingsGroup zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    /**
     * Starts at 1000 rather than zero in every new instance, the default one included.
     */
    private int zzf = 1000;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Chooses by method - 1: method 1 returns the byte 1, 3 the message info built from the
        // field-name array and schema string, 4 a new message, 5 a new builder, 6 the default
        // instance; any other value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"zze", "zzg", "zzh", FieldConstants.DEFAULT_VALUE, "zzi", "zzj", "zzf"};
                return newMessageInfo(DEFAULT_INSTANCE, "\1\5\1\13\1\2\205\2\3\5\3\4\5\4\5\5\5", objects);
            }
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


}
