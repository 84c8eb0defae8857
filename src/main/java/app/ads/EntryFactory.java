/*
 * Static factory that passes its five arguments unchanged to a new RemoteSignalCaller.
 */
package app.ads;

import android.content.Context;

public final class EntryFactory {
    public static RemoteSignalCaller create(long value, Context context, AdLoadListener sessionConfig, AppServices appServices, String label) {
        return new RemoteSignalCaller(value, context, sessionConfig, appServices, label);
    }
}
