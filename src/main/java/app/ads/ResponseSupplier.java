/*
 * Provider that, on each get, takes a CuiMonitor from the delegate and wraps it in a new
 * ResponseHolder.
 */
package app.ads;

public final class ResponseSupplier implements Provider3 {
    public final Provider2 delegate;

    public ResponseSupplier(Provider2 param) {
        this.delegate = param;
    }

    @Override
    public final Object get() {
        CuiMonitor param = (CuiMonitor) delegate.get();
        return new ResponseHolder(param);
    }
}
