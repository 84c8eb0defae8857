package ads.core;

import android.os.IInterface;

public interface AdIdInterface extends IInterface {
    void sendCallback(Services.ObjectWrapper objectWrapper);

    /**
     * Returns a boolean result, unlike sendCallback, which returns nothing.
     */
    boolean sendCheckedCallback(Services.ObjectWrapper objectWrapper, String first, String second);
}
