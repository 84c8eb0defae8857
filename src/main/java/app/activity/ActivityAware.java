/*
 * Callbacks for attaching to, detaching from and reattaching to an activity across configuration
 * changes.
 */
package app.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);
    void onDetachedFromActivityForConfigChanges();
    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);
    void onDetachedFromActivity();
}
