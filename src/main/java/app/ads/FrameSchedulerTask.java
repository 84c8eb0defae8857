/*
 * Scheduler task whose frame callback starts the frame scheduler. The same scheduler is also
 * passed to the base task along with the listeners, callbacks and storage.
 */
package app.ads;

public final class FrameSchedulerTask extends BaseSchedulerTask {

    /**
     * Kept here as well so onFrame can reach the scheduler directly.
     */
    public final FrameScheduler frameScheduler;

    public FrameSchedulerTask(ReleaseCallback releaseCallback, ObserverSet observers, OneShotListenerSet oneShotListeners, ShowListener showListener, ObserverSet2 observerSet, ShowRequester showRequester, LoadCallback loadCallback, ErrorCallback errorCallback, FrameScheduler frameScheduler, Storage storage) {
        super(releaseCallback, observers, oneShotListeners, showListener, observerSet, showRequester, loadCallback, errorCallback, frameScheduler, storage);
        this.frameScheduler = frameScheduler;
    }

    @Override
    public final void onFrame() {
        // Runs on every frame call; what repeated starts do is decided by FrameScheduler.
        this.frameScheduler.start();
    }
}
