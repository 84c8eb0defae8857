package customtabs;

import android.os.IInterface;

/**
 * Callback binder interface of the custom tabs protocol. The service keeps one session per
 * callback binder, so the same callback names the same session on every call.
 */
public interface CustomTabsCallback extends IInterface {
}
