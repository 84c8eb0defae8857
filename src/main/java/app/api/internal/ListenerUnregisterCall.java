/*
 * Task call that removes a listener's registration from an ApiManager's registration map by
 * ListenerKey. When no registration was present, it completes its Boolean task with false. The
 * feature and auto-resolve queries look the key up without removing it, and answer null and false
 * for a key with no registration.
 */
package app.api.internal;

import zenririx.Feature;
import tasks.TaskCompletionSource;

public final class ListenerUnregisterCall extends TaskSourceCall<Boolean> {
    public final ListenerKey<?> listenerKey;

    public ListenerUnregisterCall(ListenerKey<?> listenerKey, TaskCompletionSource<Boolean> notifyListener) {
        // Hands the fixed code 4 and the completion source to TaskSourceCall, whose taskSource
        // field the methods below use.
        super(4, notifyListener);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void doExecute(ApiManager<?> apiManager) {
        // remove both looks the entry up and drops it, so a second unregister with the same key
        // finds nothing.
        RegistrationHolder registrationHolder = (RegistrationHolder) apiManager.getRegistrations().remove(this.listenerKey);
        if (registrationHolder != null) {
            apiManager.getClientInterface();
            throw null;
        } else {
            // Missing key: the task is completed with FALSE, not with an error.
            this.taskSource.trySetResult(Boolean.FALSE);
        }
    }

    @Override
    public final void onCompleted(ConnectionTimer config, boolean z) {
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiManager<?> apiManager) {
        // Only reads the map here, so the registration stays in place; with no registration, null
        // is returned as the required features.
        RegistrationHolder registrationHolder = (RegistrationHolder) apiManager.getRegistrations().get(this.listenerKey);
        if (registrationHolder != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean shouldAutoResolve(ApiManager<?> apiManager) {
        // With no registration, auto-resolve is reported as false.
        RegistrationHolder registrationHolder = (RegistrationHolder) apiManager.getRegistrations().get(this.listenerKey);
        if (registrationHolder != null) {
            throw null;
        }
        return false;
    }
}
