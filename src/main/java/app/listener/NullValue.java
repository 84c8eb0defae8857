package app.listener;

/**
 * Listener for user-leave hints, added to and removed from an ActivityPluginBinding.
 */
public interface NullValue {
}
