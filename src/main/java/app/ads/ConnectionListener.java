package app.ads;

/** Told by CustomTabsConnector once the browser's custom tabs service is bound and warmed up. */
public interface ConnectionListener {
    void onConnected();
}
