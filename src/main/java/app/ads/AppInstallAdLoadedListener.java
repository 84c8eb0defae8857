package app.ads;

import android.os.IInterface;

/** Binder interface of the app-install ad loaded listener; {@link AppInstallAdLoadedListenerStub} turns a binder into one. */
public interface AppInstallAdLoadedListener extends IInterface {
}
