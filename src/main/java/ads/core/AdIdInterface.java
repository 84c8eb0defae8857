/*
 * Binder interface that passes an ObjectWrapper back; the checked variant also takes two strings
 * and returns a boolean.
 */
package ads.core;

import android.os.IInterface;
import app.ads.ObjectWrapper;

public interface AdIdInterface extends IInterface {
    void sendCallback(ObjectWrapper objectWrapper);

    boolean sendCheckedCallback(ObjectWrapper objectWrapper, String first, String second);
}
