package app.ads;

/** Holds the GASS service client whose connection ServiceConnectionCallbacks completes a future with. */
public final class GassConnector {
    public final GassClient client;

    public GassConnector(GassClient client) {
        this.client = client;
    }

    public static GassClient clientOf(GassConnector connector) {
        return connector.client;
    }
}
