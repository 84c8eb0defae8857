/*
 * Immutable holder bundling a pool key, a package request and a load state, all set once in the
 * constructor.
 */
package app.ads;

public final class ViewRefs {
    public final PoolKey viewHandle;
    public final PackageRequest packageRequest;
    public final AdLoadState loadState;

    public ViewRefs(PoolKey viewHandle, PackageRequest packageRequest, AdLoadState adLoadState) {
        this.viewHandle = viewHandle;
        this.packageRequest = packageRequest;
        this.loadState = adLoadState;
    }
}
