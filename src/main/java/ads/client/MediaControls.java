package ads.client;

import android.os.IInterface;

/**
 * A binder interface a native ad hands on (AdServiceInterface); nothing in the client calls it yet.
 */
public interface MediaControls extends IInterface {
}
