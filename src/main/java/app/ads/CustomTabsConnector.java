/*
 * Manages a connection to a Custom Tabs browser service for an Activity. bind starts the service
 * binding, setClient receives the connected client, getSession lazily opens a session on that
 * client, and unbind or reset drop it. client and session are shared state: a session exists only
 * while a client does, and listener is told on each connect. The static check reports whether the
 * default web handler belongs to the package that CustomTabsPackages picks.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class CustomTabsConnector {
    public ConnectionListener listener;
    public CustomTabsClient.Session session;
    public CustomTabsClient.ServiceConnection serviceConnection;
    public CustomTabsClient.Client client;

    // True when the default browser for web links is the Custom Tabs provider
    public static boolean isDefaultBrowserSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        // resolveActivity picks the single handler the system would use for a web URL; the query
        // with 65536 (PackageManager.MATCH_DEFAULT_ONLY) lists the candidate handlers.
        ResolveInfo resolveInfoResolveActivity = packageManager.resolveActivity(intent, 0);
        List<ResolveInfo> listQueryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
        if (listQueryIntentActivities == null || resolveInfoResolveActivity == null) {
            return false;
        }
        // The chosen handler must appear in the query by activity name. If it does, the answer
        // depends on its package matching; if it does not, the result is false.
        for (int i = 0; i < listQueryIntentActivities.size(); i++) {
            ResolveInfo resolveInfo = listQueryIntentActivities.get(i);
            if (resolveInfoResolveActivity.activityInfo.name.equals(resolveInfo.activityInfo.name)) {
                return resolveInfoResolveActivity.activityInfo.packageName.equals(CustomTabsPackages.getPackageName(context));
            }
        }
        return false;
    }

    public final void reset() {
        this.client = null;
        this.session = null;
    }

    public final CustomTabsClient.Session getSession() {
        CustomTabsClient.Client client = this.client;
        if (client == null) {
            this.session = null;
        } else if (this.session == null) {
            // A session is created once per client and reused until the client is cleared.
            this.session = client.newSession(null);
        }
        return this.session;
    }

    public final void setClient(CustomTabsClient.Client client) {
        this.client = client;
        // The client is warmed up before the listener hears of the connection.
        client.warmup(0L);
        ConnectionListener connectionListener = this.listener;
        if (connectionListener != null) {
            connectionListener.onConnected();
        }
    }

    public final void unbind(Activity activity) {
        if (this.serviceConnection == null) {
            return;
        }
        activity.unbindService(this.serviceConnection);
        this.client = null;
        this.session = null;
        this.serviceConnection = null;
    }

    public final void setListener(ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }

    public final void bind(Activity activity) {
        // Binding is skipped when a client is already held or no provider package is found.
        if (this.client != null) {
            return;
        }
        String packageName = CustomTabsPackages.getPackageName(activity);
        if (packageName == null) {
            return;
        }
        this.serviceConnection = new ClientServiceConnection(this, null);
        CustomTabsClient.Client.bindCustomTabsService(activity, packageName, this.serviceConnection);
    }
}
