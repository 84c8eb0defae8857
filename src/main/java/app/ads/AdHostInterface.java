package app.ads;

import android.os.IInterface;

/**
 * A binder interface the ad manager takes (AdServiceProxy); nothing in the client calls it yet.
 */
public interface AdHostInterface extends IInterface {
}
