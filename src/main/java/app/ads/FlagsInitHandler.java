/*
 * Reports a FlagsNotInitializedException, tagged FlagsAccessedBeforeInitialized, through the
 * shared thread pool whenever onAccessed fires; it does not throw.
 */
package app.ads;

import ads.ServiceLocator;

public final class FlagsInitHandler extends FlagsAccessHandler {
    @Override
    public void onAccessed() {
        ServiceLocator.getThreadPool().reportThrowable(new FlagsNotInitializedException((NoOpHolder2) null), "FlagsAccessedBeforeInitialized");
    }
}
