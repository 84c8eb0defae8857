package app.ads;

import android.os.IInterface;
import ads.client.AdErrorParcel;

public interface AdServiceInterface3 extends IInterface {
    void addListener(AdServiceListener bridge);
    void notifyEvent(AdErrorParcel errorCode);
    void setMode(int mode);
}
