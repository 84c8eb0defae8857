package app.ads;

import android.net.Uri;
import android.os.IInterface;

public interface MediaInfoService extends IInterface {
    ObjectWrapper getSession();

    double getVolume();

    Uri getContentUri();

    int getVersion();

    int getCount();
}
