package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A measurement session over one ad view: between start and finish it is in the SessionRegistry,
 * where the ForegroundTracker tells its script the screen's state.
 */
public final class OmidAdSessionImpl extends OmidAdSession implements MeasurementSession {
    public final AdSessionConfig config;
    public final SessionPublisher publisher;
    public final List<View> friendlyObstructions = new ArrayList<>();
    public WeakReference<View> adView = new WeakReference<>(null);
    public boolean started;
    public boolean finished;

    public OmidAdSessionImpl(AdSessionConfig config, AdSessionContext context) {
        this.config = config;
        this.publisher = new SessionPublisher(context.webView);
    }

    @Override
    public final void registerAdView(View adView) {
        if (!finished) {
            this.adView = new WeakReference<>(adView);
        }
    }

    @Override
    public final void start() {
        if (!started && !finished) {
            started = true;
            SessionRegistry.getInstance().add(this);
        }
    }

    @Override
    public final void finish() {
        if (!finished) {
            finished = true;
            SessionRegistry.getInstance().remove(this);
            adView.clear();
            friendlyObstructions.clear();
        }
    }

    /** A view over the ad that is part of it (a close button), not hiding it. */
    @Override
    public final void addFriendlyObstruction(View friendlyObstruction, ObstructionReason reason, String detailedReason) {
        if (!finished && !friendlyObstructions.contains(friendlyObstruction)) {
            friendlyObstructions.add(friendlyObstruction);
        }
    }

    @Override
    public final SessionPublisher getPublisher() {
        return publisher;
    }
}
