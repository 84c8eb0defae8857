package analytics;

/** How hits are grouped into requests (see AnalyticsConfig.batchingStrategy). */
public enum BatchingStrategy {
    BATCH_BY_COUNT
}
