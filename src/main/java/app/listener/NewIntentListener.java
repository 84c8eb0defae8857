package app.listener;

/**
 * Listener for new intents, added to and removed from an ActivityPluginBinding.
 */
public interface NewIntentListener {
}
