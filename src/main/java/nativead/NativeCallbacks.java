package nativead;

/**
 * A native ad of a custom format, with the listeners for its load and for clicks on its assets.
 */
public abstract class NativeCallbacks {

    /** Told when an asset of a custom-format ad is clicked, by the asset's name. */
    public interface ClickListener {
        void onCustomClick(NativeCallbacks ad, String assetName);
    }

    /** Told when a custom-format ad has loaded. */
    public interface ImpressionListener {
        void onNativeClick(NativeCallbacks ad);
    }
}
