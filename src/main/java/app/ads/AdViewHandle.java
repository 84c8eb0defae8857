package app.ads;

import android.os.IInterface;

/** The binder of an ad view that an AdCreator builds; nothing in the client calls it yet. */
public interface AdViewHandle extends IInterface {
}
