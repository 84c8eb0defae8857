package app.ads;

/** One entry of the tables held by {@link ParsedTables}. */
public final class TableEntry {
}
