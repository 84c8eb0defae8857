package app.ads;

/**
 * The ad server's response as a SignalDisposer reads it: in mode 1 it waits for the ad's view to be
 * seen, in any other mode the impression fires its listener.
 */
public final class ServerResponse {
    public final int mode;

    public ServerResponse(int mode) {
        this.mode = mode;
    }
}
