package app.ads;

import rewarded.VerificationOptions;

/** The server-side verification options of a rewarded ad, as they are handed to the ad. */
public final class VerificationOptionsParcel {
    public final VerificationOptions options;

    public VerificationOptionsParcel(VerificationOptions options) {
        this.options = options;
    }
}
