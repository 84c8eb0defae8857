/*
 * Adapts playback callbacks to a PlaybackMonitor. Start and restart both call begin, finish calls
 * finish, and key/value event pairs become EventRecords before dispatch. The other listener sets
 * go to the base class.
 */
package app.ads;

public class PlaybackListenerAdapter extends AdEventListenerBase {
    public final PlaybackMonitor monitor;

    public PlaybackListenerAdapter(ListenerRegistry registry, ObserverSet observers, OneShotListenerSet oneShotListeners, TaskSet tasks, ObserverGroup observerGroup, TimedShowSet timedShows, VideoListenerSet videoListeners, ImpressionListenerSet impressionListeners, AppEventListenerSet appEventListeners, PlaybackMonitor playbackMonitor, RewardListenerSet rewardListeners) {
        // The base class takes these arguments in a different order than this constructor receives
        // them. Video, app-event and impression sets move ahead, and timedShows goes last.
        super(registry, observers, oneShotListeners, tasks, observerGroup, videoListeners, appEventListeners, impressionListeners, rewardListeners, timedShows);
        this.monitor = playbackMonitor;
    }

    @Override
    public final void onStarted() {
        this.monitor.begin();
    }

    @Override
    public final void onEvent(EventPair eventPair) {
        // Key and value are copied into a new EventRecord, so both event callbacks reach the
        // monitor through the same dispatch call.
        this.monitor.dispatch(new EventRecord(eventPair.getKey(), eventPair.getValue()));
    }

    @Override
    public final void onFinished() {
        this.monitor.finish();
    }

    @Override
    public final void onRecord(EventRecord eventRecord) {
        this.monitor.dispatch(eventRecord);
    }

    @Override
    public final void onRestarted() {
        this.monitor.begin();
    }
}
