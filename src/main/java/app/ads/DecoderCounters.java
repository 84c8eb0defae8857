package app.ads;

/** Counts of a decoder's work, reported when it is enabled and disabled. */
public final class DecoderCounters {
}
