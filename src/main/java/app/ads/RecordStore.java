package app.ads;

/** A part that an {@link ObjectSink2} is built with. */
public final class RecordStore {
}
