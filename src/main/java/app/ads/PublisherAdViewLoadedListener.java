package app.ads;

import android.os.IInterface;

/** Binder interface of the publisher ad view loaded listener; {@link PublisherAdViewLoadedListenerStub} turns a binder into one. */
public interface PublisherAdViewLoadedListener extends IInterface {
}
