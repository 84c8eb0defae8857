package app.ads;

/**
 * Base of the callback that an adapter's initialize call reports to: onSuccess once the adapter
 * is ready, onFailure with the reason when it is not.
 */
public abstract class AdapterCallbackBase extends BinderBase implements IPrivacyService {
    public AdapterCallbackBase() {
        super("app.ads.IPrivacyService");
    }
}
