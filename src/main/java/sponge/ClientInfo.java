package sponge;

/** What the ad client knows of the app it runs in. */
public interface ClientInfo {
}
