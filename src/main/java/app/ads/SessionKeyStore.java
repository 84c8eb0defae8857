package app.ads;

/** The session-key module of ads.ServiceBundle and AdRequestLoader; both only hold it. */
public final class SessionKeyStore {
}
