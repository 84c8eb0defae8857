package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import browser.Tracker;
import customtabs.CustomTabsCallback;
import customtabs.CustomTabsService;

/** The client side of a browser's custom tabs service: binding to it, warming it up, opening sessions. */
public final class CustomTabsClient {
    /** The action a browser's custom tabs service is bound with. */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    private CustomTabsClient() {
    }

    /** A bound custom tabs service. */
    public static final class Client {
        private final CustomTabsService service;
        private final ComponentName componentName;

        Client(CustomTabsService service, ComponentName componentName) {
            this.service = service;
            this.componentName = componentName;
        }

        /** Binds to the package's custom tabs service; false when the system refuses. */
        public static boolean bindCustomTabsService(Context context, String packageName, ServiceConnection connection) {
            Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            intent.setPackage(packageName);
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
        }

        /** Asks the browser to start up ahead of a tab; false when it refuses or is gone. */
        public boolean warmup(long flags) {
            try {
                return service.warmup(flags);
            } catch (RemoteException e) {
                return false;
            }
        }

        /**
         * Opens a session under the callback, or under a callback binder of its own for null; null
         * when the browser refuses or is gone.
         */
        public Session newSession(CustomTabsCallback callback) {
            if (callback == null) {
                Binder binder = new Binder();
                callback = () -> binder;
            }
            try {
                return service.newSession(callback) ? new Session(callback, componentName) : null;
            } catch (RemoteException e) {
                return null;
            }
        }
    }

    /** A session that the browser opened. */
    public static final class Session implements Tracker {
        private final CustomTabsCallback callback;
        private final ComponentName componentName;

        Session(CustomTabsCallback callback, ComponentName componentName) {
            this.callback = callback;
            this.componentName = componentName;
        }

        @Override
        public IBinder getBinder() {
            return callback.asBinder();
        }

        @Override
        public ComponentName getComponentName() {
            return componentName;
        }
    }

    /** A connection that gets the bound service as a Client. */
    public abstract static class ServiceConnection implements android.content.ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            onCustomTabsServiceConnected(name, new Client(CustomTabsService.Stub.asInterface(binder), name));
        }

        public abstract void onCustomTabsServiceConnected(ComponentName name, Client client);
    }
}
