/*
 * Supplies signal type 21 asynchronously. collectSignals submits a task that builds a
 * RequesterTypeSignal, true only when the media config's request has requester type
 * "requester_type_2".
 */
package app.ads;

import ads.request.RequestUtils;

public final class RequesterTypeProvider implements SignalProvider {
    public final FutureExecutorService executor;
    public final MediaConfig mediaConfig;

    public RequesterTypeProvider(FutureExecutorService executor, MediaConfig mediaConfig) {
        this.executor = executor;
        this.mediaConfig = mediaConfig;
    }

    @Override
    public final FutureResult collectSignals() {
        return executor.submit(() -> new RequesterTypeSignal(
                "requester_type_2".equals(RequestUtils.getRequesterType(mediaConfig.request))));
    }

    @Override
    public final int getSignalType() {
        return 21;
    }
}
