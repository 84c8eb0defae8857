package analytics;

/** How a request body is compressed (see AnalyticsConfig.compressionStrategy). */
public enum CompressionStrategy {
    GZIP
}
