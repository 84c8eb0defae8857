/*
 * Abstract ad measurement session with view registration, start, finish and friendly-obstruction
 * hooks. The create factory returns the concrete implementation only once the OM SDK reports
 * activation, and throws IllegalStateException before that.
 */
package app.ads;

import android.view.View;

public abstract class OmidAdSession {
    public static OmidAdSession create(AdSessionConfig config, AdSessionContext adSessionContext) {
        if (OmidSdk.isActivated()) {
            return new OmidAdSessionImpl(config, adSessionContext);
        }
        throw new IllegalStateException("Method called before OM SDK activation");
    }

    public abstract void registerAdView(View adView);

    public abstract void start();

    public abstract void finish();

    public abstract void addFriendlyObstruction(View friendlyObstruction, ObstructionReason reason, String detailedReason);
}
