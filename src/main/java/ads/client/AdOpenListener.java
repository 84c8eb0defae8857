package ads.client;

import android.os.IInterface;

/**
 * A binder interface the ad manager takes or hands on (AdServiceProxy); nothing in the client
 * calls it yet.
 */
public interface AdOpenListener extends IInterface {
}
