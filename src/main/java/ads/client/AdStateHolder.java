package ads.client;

import android.os.IInterface;

/**
 * Binder interface for app events. Both arguments arrive as parcel strings.
 */
public interface AdStateHolder extends IInterface {
    void onAppEvent(String str, String str2);
}
