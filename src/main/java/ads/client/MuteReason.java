package ads.client;

/**
 * A reason a user can give to mute a native ad ("mute this ad"), with the URL that is pinged when
 * it is chosen.
 */
public final class MuteReason {
    public final String reason;
    public final String pingUrl;

    public MuteReason(String reason, String pingUrl) {
        this.reason = reason;
        this.pingUrl = pingUrl;
    }
}
