/*
 * Reads the whole input stream, decodes it with CharsetConstants.UTF_8 into the request's
 * instanceId, and returns that same request as an already-completed future.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;

public final class PackageRequestReader implements AsyncFunction {
    public final PackageRequest request;

    public PackageRequestReader(PackageRequest packageRequest) {
        this.request = packageRequest;
    }

    @Override
    public final ListenableFuture apply(Object input) throws IOException {
        PackageRequest packageRequest = this.request;
        packageRequest.instanceId = new String(StreamUtils.toByteArray((InputStream) input), CharsetConstants.UTF_8);
        return FutureUtil.immediateFuture(packageRequest);
    }
}
