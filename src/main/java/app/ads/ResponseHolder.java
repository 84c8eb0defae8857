package app.ads;

/**
 * The client handle that ResponseSupplier builds around the graph's CUI monitor; the graphs hand it
 * to ServiceContext.
 */
public final class ResponseHolder {
    public final CuiMonitor monitor;

    public ResponseHolder(CuiMonitor monitor) {
        this.monitor = monitor;
    }
}
