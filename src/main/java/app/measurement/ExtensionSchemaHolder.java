/*
 * Holds a full extension schema loaded reflectively by class name and a lite schema constructed
 * directly. Callers that need the full one go through requireFullSchema.
 */
package app.measurement;

public final class ExtensionSchemaHolder {
    public static final ExtensionSchema FULL_SCHEMA = loadSchema("com.google.protobuf.ExtensionSchemaFull");
    public static final ExtensionSchema LITE_SCHEMA = new ExtensionSchemaLite();

    private static ExtensionSchema loadSchema(String str) {
        try {
            return (ExtensionSchema) Class.forName(str).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public static ExtensionSchema requireFullSchema() {
        ExtensionSchema extensionSchema = FULL_SCHEMA;
        if (extensionSchema != null) {
            return extensionSchema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static ExtensionSchema getLiteSchema() {
        return LITE_SCHEMA;
    }
}
