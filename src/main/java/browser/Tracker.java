package browser;

import android.content.ComponentName;
import android.os.IBinder;

/** A session with a browser's custom tabs service, as a custom tab intent names it. */
public interface Tracker {
    /** The binder that identifies the session to the browser. */
    IBinder getBinder();

    /** The browser's custom tabs service. */
    ComponentName getComponentName();
}
