package app.measurement;

/** Reads and writes the extensions of extendable messages (ProtoBase). */
public abstract class ExtensionSchema {
}
