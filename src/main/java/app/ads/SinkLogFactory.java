package app.ads;

/**
 * The {@link LogFactory} over one {@link LogSink}.
 */
public final class SinkLogFactory implements LogFactory {
    public final LogSink sink;

    public SinkLogFactory(LogSink sink) {
        this.sink = sink;
    }
}
