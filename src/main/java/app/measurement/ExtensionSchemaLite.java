package app.measurement;

/** The extension schema of the lite runtime, the one ExtensionSchemaHolder always has. */
public final class ExtensionSchemaLite extends ExtensionSchema {
}
