package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface that creates an ad overlay for a wrapped activity; code 1. */
public interface AdOverlayCreator extends IInterface {
    IBinder createAdOverlay(ObjectWrapper holder);
}
