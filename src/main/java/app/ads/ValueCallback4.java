package app.ads;

import android.os.IInterface;

/** A remote listener told of an ad event with the versioned service it came from and its payload (EventDispatcher2). */
public interface ValueCallback4 extends IInterface {
    void evaluateJavascript(VersionedServiceInfo service, String eventName, String payload);
}
