package app.measurement;

/** The key and value types of a map field's entries, as MapOps receives them beside the map. */
public final class EntryMetadata {
}
