package app.ads;

/**
 * The receiving side of a rewarded ad ({@link RemoteCallbackService}). The tree shows none of this
 * interface's transaction codes, so it decodes no call: a client reaches it in-process, through the
 * client API that hands it out.
 */
public abstract class RewardedAdBase extends BinderBase implements RemoteCallbackService {
    public RewardedAdBase() {
        super("app.ads.RemoteCallbackService");
    }
}
