package app.ads;

/**
 * The playback side of a mediated rewarded video ad: {@link AdEventForwarder} hands close and
 * reward to errorSink, open and video start to adRenderer, leaving the app to navigator and video
 * completion to stateListener.
 */
public abstract class PlaybackListener2 implements InitCallback {
    /** What the four parts hear. */
    public interface Events {
        void onAdClosed();

        void onRewarded(RewardItem reward);

        void onAdOpened();

        void onVideoStarted();

        void onAdLeftApplication();

        void onVideoCompleted();
    }

    public final Events errorSink;
    public final Events adRenderer;
    public final Events navigator;
    public final Events stateListener;

    protected PlaybackListener2(Events errorSink, Events adRenderer, Events navigator, Events stateListener) {
        this.errorSink = errorSink;
        this.adRenderer = adRenderer;
        this.navigator = navigator;
        this.stateListener = stateListener;
    }
}
