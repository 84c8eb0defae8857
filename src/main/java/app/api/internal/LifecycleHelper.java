package app.api.internal;

import android.app.Activity;

import app.collection.SmallLinkedSet;
import app.common.Preconditions;

import zenririx.ApiAvailability;
import zenririx.ConnectionResult;

import java.util.Set;

/**
 * Resolves connection failures of the APIs created with an activity, through that activity's
 * lifecycle fragment. While the activity is started the connection manager sends it the failures
 * of its API keys; an unresolved failure fails the client's calls, a resolved one reconnects the
 * clients.
 */
public final class LifecycleHelper extends ResolutionLifecycleCallback {
    public static final String TAG = "ConnectionlessLifecycleHelper";

    public final SmallLinkedSet<ApiKey<?>> apiKeys = new SmallLinkedSet<>();
    public final ConnectionManager manager;

    public LifecycleHelper(LifecycleFragment fragment, ConnectionManager manager, ApiAvailability availability) {
        super(fragment, availability);
        this.manager = manager;
        fragment.addCallback(TAG, this);
    }

    public static void attach(Activity activity, ConnectionManager manager, ApiKey<?> apiKey) {
        LifecycleFragment fragment = LifecycleFragment2.getOrCreateFragment(activity);
        LifecycleHelper helper = fragment.getCallbackOrNull(TAG, LifecycleHelper.class);
        if (helper == null) {
            helper = new LifecycleHelper(fragment, manager, ApiAvailability.getInstance2());
        }
        helper.apiKeys.add(Preconditions.checkNotNull(apiKey, "ApiKey cannot be null"));
        manager.setCurrentSignIn(helper);
    }

    public Set<ApiKey<?>> getApiKeys() {
        return apiKeys;
    }

    @Override
    public void onStart() {
        super.onStart();
        register();
    }

    @Override
    public void onResume() {
        super.onResume();
        register();
    }

    @Override
    public void onStop() {
        super.onStop();
        manager.clearCurrentSignIn(this);
    }

    public void register() {
        if (!apiKeys.isEmpty()) {
            manager.setCurrentSignIn(this);
        }
    }

    @Override
    public void onResolutionError(ConnectionResult result, int clientId) {
        manager.reportFailure(result, clientId);
    }

    @Override
    public void onResolutionFailed() {
        manager.refreshClients();
    }
}
