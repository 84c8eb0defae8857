package ads.core;

/**
 * Sampling settings a Histogram may be built with; SortedEntries builds its histograms without
 * any.
 */
public final class SampleConfig {
}
