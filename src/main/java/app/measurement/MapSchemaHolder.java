package app.measurement;

public final class MapSchemaHolder {
    public static final MapOps FULL_SCHEMA = loadSchema("com.google.protobuf.MapFieldSchemaFull");
    public static final MapOps LITE_SCHEMA = new MapOps();

    private static MapOps loadSchema(String str) {
        try {
            return (MapOps) Class.forName(str).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public static MapOps getFullSchema() {
        return FULL_SCHEMA;
    }

    public static MapOps getLiteSchema() {
        return LITE_SCHEMA;
    }
}
