package rewarded;

/** The app's options for the server-side verification of a rewarded ad's reward. */
public final class VerificationOptions {
}
