/*
 * Callback interface with one hook that signals readiness.
 */
package app.ads;

public interface Notifiable {
    void notifyReady();
}
