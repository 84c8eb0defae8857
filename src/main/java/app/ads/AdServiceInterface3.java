package app.ads;

import android.os.IInterface;

public interface AdServiceInterface3 extends IInterface {
    void addListener(AdServiceListener bridge);
    void notifyEvent(FlagRegistry.AdErrorParcel errorCode);
    void setMode(int mode);
}
