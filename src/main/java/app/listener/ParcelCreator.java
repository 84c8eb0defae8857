package app.listener;

/**
 * Listener for activity results, added to and removed from an ActivityPluginBinding.
 */
public interface ParcelCreator {
}
