package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Binds ServiceClients to their services and unbinds them. A service is named by its action and
 * package, whether it is found by dynamic lookup or not.
 */
public class ConnectionManager {
    public static ConnectionManager instance;

    public final Context context;

    public ConnectionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConnectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectionManager(context);
        }
        return instance;
    }

    public static int getDefaultFlags() {
        return Context.BIND_AUTO_CREATE;
    }

    /**
     * Returns false when the service cannot be bound; the listener then hears nothing.
     */
    public boolean connect(BindingConfig config, ServiceDeathListener listener, String tag, Executor executor) {
        Intent intent = new Intent(config.action).setPackage(config.packageName);
        try {
            if (executor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return context.bindService(intent, config.bindFlags, executor, listener);
            }
            return context.bindService(intent, listener, config.bindFlags);
        } catch (SecurityException e) {
            Log.w("ConnectionManager", tag + " may not bind " + config.action, e);
            return false;
        }
    }

    public void disconnect(String action, String packageName, int bindFlags, ServiceDeathListener listener,
            String tag, boolean lookup) {
        try {
            context.unbindService(listener);
        } catch (IllegalArgumentException e) {
            Log.w("ConnectionManager", tag + " was not bound to " + action + " on " + packageName);
        }
    }
}
