package app.ads;

import android.os.IInterface;

/** Binder interface of the custom-rendered ad loaded listener; {@link CustomRenderedAdLoadedStub} turns a binder into one. */
public interface CustomRenderedAdLoadedListener extends IInterface {
}
