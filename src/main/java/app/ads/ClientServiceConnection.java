package app.ads;

import android.content.ComponentName;

/** Hands the bound custom tabs service to its connector, and clears it there when the service goes. */
public final class ClientServiceConnection extends CustomTabsClient.ServiceConnection {
    private final CustomTabsConnector connector;

    /** The second argument carries nothing: CustomTabsConnector passes null. */
    public ClientServiceConnection(CustomTabsConnector connector, Object unused) {
        this.connector = connector;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient.Client client) {
        connector.setClient(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.reset();
    }
}
