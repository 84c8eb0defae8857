package app.ads;

import android.os.IInterface;

/** Binder listener told when the media content of a native ad changes. */
public interface VideoCallbacks extends IInterface {
}
