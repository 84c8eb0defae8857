package app.ads;

/**
 * Callback that receives a boolean value.
 */
public interface BooleanCallback {
    /**
     * The state arrives as a primitive, so it is never null.
     */
    void onEnabledChanged(boolean enabled);
}
