package app.ads;

import android.os.IInterface;

import remote.ObjectWrapper;

public interface RemoteCallback extends IInterface {
    boolean onResult(ObjectWrapper wrapper);
}
