/*
 * Runs the API calls of one client. A call enters through enqueue, runs at once through tryExecute
 * and runApiCall when the client is connected, and otherwise waits in pendingCalls while connect
 * is started. Client callbacks come back through onConnected, onConnectionSuspended and onResult:
 * a connection drains the queue in processQueue, and a failure goes through
 * handleConnectionFailure, which reports to the ResultTrackers and then fails, keeps or schedules
 * a retry for the queued calls. Timeouts, keep-alives, resumes and feature retries are delayed
 * messages on the ConnectionManager handler, keyed by apiKey, and many methods check that they run
 * on that handler's looper.
 */
package app.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.api.Api;
import app.api.GoogleApi;
import app.api.GoogleApiClient;
import app.api.MissingApiFeatureException;
import app.collection.SmallLinkedMap;
import app.common.ObjectHelper;
import app.common.Preconditions;
import app.service.AutoResolveClient;
import app.util.ArrayUtils;
import com.google.android.gms.common.api.Status;
import zenririx.ConnectionResult;
import zenririx.Feature;
import tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * The manager of an API client for this GoogleApi - handles sequencing and
 * dispatch of API calls.
 */
public final class ApiManager<O extends Api.ApiOptions> implements GoogleApiClient.ConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Created in the constructor on the manager handler's looper, with this object passed as its
     * listener.
     */
    public final Api.Client client;

    /**
     * The next API call we have queued to execute on this object.
     * This queue is ordered.
     */
    public final Queue<ApiCallBase> pendingCalls = new LinkedList<>();

    /**
     * Callback trackers to notify when this client's connection state changes.
     * This set is unordered.
     */
    public final Set<ResultTracker> resultTrackers = new HashSet<>();

    /**
     * While this map is non-empty, checkServiceTimeout never disconnects the client.
     * handleSuspended runs each holder's unregister action, and signOut enqueues one unregister
     * call per key.
     */
    public final Map<ListenerKey<?>, RegistrationHolder> registrations = new HashMap<>();

    /**
     * Reset by signOut, consulted by checkServiceTimeout, handed to every call in runApiCall, and
     * told each suspension cause.
     */
    public final ConnectionTimer timer;

    /**
     * Non-null exactly when client.isAvailable() was true at construction; connect relies on that
     * pairing.
     */
    public final SignInCoordinator signInHelper;

    public final ApiKey<O> apiKey;

    public final int clientId;

    public final ConnectionManager manager;

    /**
     * Keys of features that were missing when a call ran. An entry stays from tryExecute until
     * removeFeatureRequest drops it, and tryExecute uses indexOf so an equal key is not added
     * twice.
     */
    public final List<ApiFeatureKey> featureRequests = new ArrayList<>();

    /**
     * Set by a suspension or by a failure with code 18, and cleared by cancelResumeTimeouts. While
     * it is true, retryFeatureCheck does nothing and suspendResume reconnects.
     */
    public boolean resuming;

    /**
     * The last failure, kept only when it arrived with no calls queued. enqueue replays it when it
     * has a resolution instead of connecting again; every failure, suspension and resume clears
     * it.
     */
    public ConnectionResult connectionResult = null;

    public int retryCount = 0;

    public ApiManager(ConnectionManager manager, GoogleApi<O> googleApi) {

        this.manager = manager;
        // Building the client on the handler's looper is what the later looper checks depend on.
        client = googleApi.createClient(ConnectionManager.getHandler(manager).getLooper(), this);
        apiKey = googleApi.getApiKey();
        timer = new ConnectionTimer();
        clientId = googleApi.getClientIndex();

        // Only a client that reports itself available gets a sign-in helper.
        if (client.isAvailable()) {
            signInHelper = googleApi.createSignInClient(
                    ConnectionManager.getContext(manager),
                    ConnectionManager.getHandler(manager));

        } else {
            signInHelper = null;
        }
    }

    /**
     * Each tracker hears the result once, then the set is emptied, so a tracker added later waits
     * for the next result. The remote service name is passed only when the result equals SUCCESS;
     * otherwise the tracker gets null.
     */
    public final void notifyResultTrackers(ConnectionResult result) {
        for (ResultTracker tracker : resultTrackers) {
            String name = ObjectHelper.objectsEqual(result, ConnectionResult.SUCCESS)
                    ? client.getRemoteServiceName()
                    : null;
            tracker.onResult(apiKey, result, name);
        }
        resultTrackers.clear();
    }

    /**
     * Removes the delayed messages 9 and 11 that handleSuspended posted for this key, and does
     * nothing when no resume is under way.
     */
    public final void cancelResumeTimeouts() {
        if (resuming) {
            ConnectionManager.getHandler(manager).removeMessages(11, apiKey);
            ConnectionManager.getHandler(manager).removeMessages(9, apiKey);
            resuming = false;
        }
    }

    public final void failAll(Status reason) {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        failCalls(reason, null, false);
    }

    /**
     * Exactly one of status and error must be non-null, or IllegalArgumentException is thrown.
     * With signIn true only priority-2 calls are failed and the rest stay queued; for example,
     * priorities [1, 2, 2] leave just [1]. Removal goes through the iterator, so the queue shrinks
     * safely during the walk.
     */
    public final void failCalls(Status status, Exception error, boolean signIn) {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        if ((status == null) == (error == null)) {
            throw new IllegalArgumentException("Status XOR exception should be null");
        }
        Iterator<ApiCallBase> iterator = pendingCalls.iterator();
        while (iterator.hasNext()) {
            ApiCallBase call = iterator.next();
            if (signIn && call.priority != 2) {
                continue;
            }
            if (status != null) {
                call.setFailedResult(status);
            } else {
                call.fail(error);
            }
            iterator.remove();
        }
    }

    /**
     * Under the shared lock, the result goes to the current sign-in only when one exists and this
     * key is among its failed keys. A true return means the failure is taken over there, so
     * callers must not fail the calls themselves.
     */
    public final boolean tryAutoResolve(ConnectionResult result) {
        synchronized (ConnectionManager.getLock()) {
            if (ConnectionManager.getCurrentSignIn(manager) != null
                    && ConnectionManager.getFailedKeys(manager).contains(apiKey)) {
                ConnectionManager.getCurrentSignIn(manager).setPendingError(result, clientId);
                return true;
            }
            return false;
        }
    }

    /**
     * Removing any pending message 12 first keeps at most one keep-alive per key and restarts its
     * delay from now.
     */
    public final void scheduleKeepAlive() {
        ConnectionManager.getHandler(manager).removeMessages(12, apiKey);
        ConnectionManager.getHandler(manager)
                .sendMessageDelayed(
                        ConnectionManager.getHandler(manager)
                                .obtainMessage(12, apiKey),
                        ConnectionManager.getRetryDelayMs(manager));
    }

    /**
     * Returns at once if the client is connected or connecting. A non-zero availability status
     * becomes a ConnectionResult and follows the failure path.
     */
    public final void connect() {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));

        if (client.isConnected() || client.isConnecting()) {
            return;
        }

        ConnectionResult result;

        try {
            int avail = ConnectionManager.getPlayServicesChecker(manager).resolveStatus(
                    ConnectionManager.getContext(manager), client);

            if (avail != 0) {
                result = new ConnectionResult(avail, null);

                String name = client.getClass().getName();
                String result1 = result.toString();
                Log.w("GoogleApiManager",
                        new StringBuilder(name.length() + 35 + result1.length())
                                .append("The service for ").append(name)
                                .append(" is not available: ").append(result1).toString());

                handleConnectionFailure(result, null);
                return;
            }
        } catch (IllegalStateException ex) {
            result = new ConnectionResult(10);
            handleConnectionFailure(result, ex);
            return;
        }

        // One SignInResponseHandler is shared by the sign-in helper and the client's connection
        // callbacks.
        SignInResponseHandler params = new SignInResponseHandler(manager, client, apiKey);

        if (client.isAvailable()) {
            // Relies on isAvailable() giving the same answer it gave in the constructor, where
            // signInHelper was set.
            Preconditions.checkNotNullRef(signInHelper).connect(params);
        }

        try {
            client.setConnectionCallbacks(params);
        } catch (SecurityException ex) {
            result = new ConnectionResult(10);
            handleConnectionFailure(result, ex);
        }
    }

    public final boolean requiresSignIn() {
        return client.isAvailable();
    }

    public final boolean isClientConnected() {
        return client.isConnected();
    }

    /**
     * The keep-alive is rescheduled while the timeout has not passed; checkTimeoutFor uses the
     * same check without rescheduling.
     */
    public final boolean checkTimeoutAndRetry() {
        return checkServiceTimeout(true);
    }

    /**
     * Applies only while the client is connected and holds no registrations. Within the timeout
     * it returns false, optionally rescheduling the keep-alive; past it, the client is
     * disconnected and true is returned.
     */
    public final boolean checkServiceTimeout(boolean addTimeout) {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        if (client.isConnected() && registrations.size() == 0) {
            if (timer.isWithinTimeout()) {
                if (addTimeout) {
                    scheduleKeepAlive();
                }
                return false;
            } else {
                client.disconnect("Timing out service connection.");
                return true;
            }
        }

        return false;
    }

    public final void signOut() {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        // Queued calls are failed with the sign-out status before the unregister calls are
        // enqueued, so those new calls are not failed by it.
        failAll(ConnectionManager.SIGN_OUT_STATUS);
        timer.reset();

        // Iterates a copy of the keys, so the loop does not walk the live key set while calls are
        // enqueued.
        for (ListenerKey<?> key : registrations.keySet().toArray(new ListenerKey<?>[0])) {
            enqueue(new ListenerUnregisterCall(key, new TaskCompletionSource<>()));
        }

        // Trackers waiting on this client are completed with code 4.
        notifyResultTrackers(new ConnectionResult(4));

        // A client that is still connected gets an access callback rather than being disconnected
        // here.
        if (client.isConnected()) {
            client.setAccessCallback(new ConnectionRetryCallback(this));
        }
    }

    /**
     * When connected, the call runs now and refreshes the keep-alive, or is queued if it must
     * wait. Otherwise it is queued, and a stored failure that has a resolution is replayed instead
     * of reconnecting.
     */
    public final void enqueue(ApiCallBase call) {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        if (client.isConnected()) {
            // False comes only from a feature call that waits for a missing feature, so it stays
            // queued for a later retry.
            boolean executed = tryExecute(call);
            if (executed) {
                scheduleKeepAlive();
            } else {
                pendingCalls.add(call);
            }
            return;
        } else {
            pendingCalls.add(call);

            // A stored failure with a resolution is replayed through the failure path, so the
            // resolution is offered instead of another connect attempt.
            if (connectionResult != null && connectionResult.hasResolution()) {
                handleConnectionFailure(connectionResult, null);
                return;
            } else {
                connect();
                return;
            }
        }
    }

    @Override
    public final void onResult(ConnectionResult result) {
        // Connection failures reported by the client enter the common failure path with no
        // exception.
        handleConnectionFailure(result, null);
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void incrementRetryCount() {
        retryCount++;
    }

    public final void addResultTracker(ResultTracker tracker) {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        resultTrackers.add(tracker);
    }

    /**
     * Disconnects the client with a message that names its class and the result, then runs the
     * common failure path.
     */
    public final void onSignInFailed(ConnectionResult result) {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        Api.Client c = client;

        String name = c.getClass().getName();
        String str = String.valueOf(result);
        c.disconnect(new StringBuilder(name.length() + 25 + str.length())
                .append("onSignInFailed for ").append(name).append(" with ").append(str)
                .toString());

        handleConnectionFailure(result, null);
    }

    /**
     * Always disconnects the sign-in helper, clears the stored result and the availability cache,
     * and reports the result to the trackers before deciding what happens to the queued calls.
     */
    public final void handleConnectionFailure(ConnectionResult result, Exception ex) {

        Preconditions.checkLooper(ConnectionManager.getHandler(manager));

        if (signInHelper != null) {
            signInHelper.disconnect();
        }

        clearConnectionResult();
        ConnectionManager.getPlayServicesChecker(manager).clearCache();
        notifyResultTrackers(result);

        // An AutoResolveClient failing with any code but 24 puts the manager into error resolution
        // and posts message 19 after 300000 ms, which is five minutes.
        if (client instanceof AutoResolveClient && result.getErrorCode() != 24) {
            ConnectionManager.setInErrorResolution(manager, true);
            ConnectionManager.getHandler(manager)
                    .sendMessageDelayed(
                            ConnectionManager.getHandler(manager).obtainMessage(19),
                            300000);
        }

        // Code 4 fails every queued call with the sign-in-required status, whatever else holds.
        if (result.getErrorCode() == 4) {
            failAll(ConnectionManager.getSignInRequiredStatus());

        } else if (pendingCalls.isEmpty()) {
            connectionResult = result;

        } else if (ex != null) {
            Preconditions.checkLooper(ConnectionManager.getHandler(manager));
            failCalls(null, ex, false);

        } else if (ConnectionManager.isServiceAvailable(manager)) {
            final Status status = ConnectionManager.toStatus(apiKey, result);
            failCalls(status, null, true);
            if (pendingCalls.isEmpty()) {
                return;
            } else if (tryAutoResolve(result)) {
                return;
            } else if (!manager.hasResolution(result, clientId)) {
                if (result.getErrorCode() == 18) {
                    resuming = true;
                }

                if (resuming) {
                    ConnectionManager.getHandler(manager).sendMessageDelayed(
                            Message.obtain(ConnectionManager.getHandler(manager), 9, apiKey),
                            ConnectionManager.getStartupDelayMs(manager));
                    return;
                }

                failAll(ConnectionManager.toStatus(apiKey, result));
            }
        } else {
            // When the service is not available, every queued call fails with the mapped status
            // and no retry is tried.
            final Status status = ConnectionManager.toStatus(apiKey, result);
            failAll(status);
        }
    }

    public final void clearConnectionResult() {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        connectionResult = null;
    }

    /**
     * Sets resuming, posts message 9 after the startup delay and message 11 after the idle timeout
     * (both removed by cancelResumeTimeouts), and then runs every registration's unregister
     * action.
     */
    public final void handleSuspended(int cause) {
        clearConnectionResult();
        resuming = true;
        timer.logSuspension(cause, client.getEndpoint());
        ConnectionManager.getHandler(manager).sendMessageDelayed(
                Message.obtain(ConnectionManager.getHandler(manager), 9, apiKey),
                ConnectionManager.getStartupDelayMs(manager));

        ConnectionManager.getHandler(manager).sendMessageDelayed(
                Message.obtain(ConnectionManager.getHandler(manager), 11, apiKey),
                ConnectionManager.getIdleTimeoutMs(manager));

        ConnectionManager.getPlayServicesChecker(manager).clearCache();

        for (RegistrationHolder holder : registrations.values()) {
            holder.unregister.run();
        }
    }

    /**
     * True means the call needs no more queueing, because it ran or failed; false comes only from
     * a feature call waiting on a missing feature with auto-resolve allowed.
     */
    public final boolean tryExecute(ApiCallBase call) {
        boolean isFeature = call instanceof FeatureApiCall;
        if (!isFeature) {
            runApiCall(call);
            return true;
        } else {
            FeatureApiCall featureCall = (FeatureApiCall) call;

            Feature missingFeature = findMissingFeature(featureCall.getRequiredFeatures(this));
            if (missingFeature == null) {
                runApiCall(call);
                return true;
            } else {
                String className = client.getClass().getName();
                String featureName = missingFeature.getName();
                long version = missingFeature.getVersion();
                Log.w("GoogleApiManager",
                        new StringBuilder(className.length() + 77 + String.valueOf(featureName).length())
                                .append(className).append(" could not execute call because it requires feature (")
                                .append(featureName).append(", ").append(version).append(").").toString());

                // Auto-resolve needs the service to be available and the call to accept it;
                // otherwise the call fails at once with MissingApiFeatureException.
                if (ConnectionManager.isServiceAvailable(manager) && featureCall.shouldAutoResolve(this)) {
                    ApiFeatureKey key = new ApiFeatureKey(apiKey, missingFeature, null);
                    // A known key restarts its message 15 timer. A new key is stored, gets message
                    // 15 after the startup delay and message 16 after the idle timeout, and a
                    // result with code 2 is offered to the sign-in and then to the manager.
                    int index = featureRequests.indexOf(key);
                    if (index >= 0) {
                        key = featureRequests.get(index);
                        ConnectionManager.getHandler(manager).removeMessages(15, key);

                        ConnectionManager.getHandler(manager).sendMessageDelayed(
                                Message.obtain(ConnectionManager.getHandler(manager), 15, key),
                                ConnectionManager.getStartupDelayMs(manager));
                    } else {
                        featureRequests.add(key);

                        ConnectionManager.getHandler(manager).sendMessageDelayed(
                                Message.obtain(ConnectionManager.getHandler(manager), 15, key),
                                ConnectionManager.getStartupDelayMs(manager));

                        ConnectionManager.getHandler(manager).sendMessageDelayed(
                                Message.obtain(ConnectionManager.getHandler(manager), 16, key),
                                ConnectionManager.getIdleTimeoutMs(manager));

                        ConnectionResult result = new ConnectionResult(2, null);

                        if (!tryAutoResolve(result)) {
                            manager.hasResolution(result, clientId);
                        }
                    }
                    return false;
                } else {
                    call.fail(new MissingApiFeatureException(missingFeature));
                    return true;
                }
            }
        }
    }

    /**
     * Null or empty input yields null. The client's features, with null read as none, become a
     * name-to-version map; the first required feature that is absent or older is returned. For
     * example, with ("x", 3) available, a required ("x", 4) is returned and ("x", 2) gives null.
     */
    public final Feature findMissingFeature(Feature[] features) {
        if (features != null && features.length != 0) {
            Feature[] required = client.getAvailableFeatures();

            if (required == null) {
                required = new Feature[0];
            }

            Map<String, Long> available = new SmallLinkedMap<>(required.length);

            for (Feature f : required) {
                available.put(f.getName(), f.getVersion());
            }

            for (Feature f : features) {
                Long temp = available.get(f.getName());
                if (temp == null || temp < f.getVersion()) {
                    return f;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Reconnects only while a resume is under way.
     */
    public final void suspendResume() {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        if (resuming) {
            connect();
        }
    }

    /**
     * The call gets the timer and the sign-in flag before it executes. A DeadObjectException is
     * handled as suspension cause 1, and the client is then disconnected.
     */
    public final void runApiCall(ApiCallBase call) {
        call.onCompleted(timer, requiresSignIn());
        try {
            call.execute(this);
        } catch (DeadObjectException ex) {
            onConnectionSuspended(1);
            client.disconnect("DeadObjectException thrown while running ApiCallRunner.");
        }
    }

    /**
     * Walks a snapshot, so removing from pendingCalls inside the loop is allowed. It stops once
     * the client is no longer connected, and calls that did not run keep their queue order.
     */
    public final void processQueue() {
        // The snapshot and its fixed size keep the loop valid while calls are removed from
        // pendingCalls.
        List<ApiCallBase> list = new ArrayList<>(pendingCalls);
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            ApiCallBase call = list.get(i);
            // Checked before every call, because a running call can leave the client disconnected.
            if (!client.isConnected()) {
                return;
            }

            if (tryExecute(call)) {
                pendingCalls.remove(call);
            }
        }
    }

    /**
     * Clears the stored failure, reports SUCCESS to the trackers and cancels the resume timeouts
     * before the queue is drained.
     */
    public final void resumeConnection() {
        clearConnectionResult();
        notifyResultTrackers(ConnectionResult.SUCCESS);
        cancelResumeTimeouts();

        for (RegistrationHolder holder : registrations.values()) {
            ListenerHolder<Api.ClientMarker, ?> lh = holder.listener;

            throw null;
        }

        processQueue();
        // Starts the keep-alive only after the queue has been drained.
        scheduleKeepAlive();
    }

    /**
     * Acts only while resuming. An availability check that returns 18 gives status 21 with the
     * update message; any other answer gives status 22. Every queued call fails, and then the
     * client disconnects.
     */
    public final void onResumeTimeout() {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        if (resuming) {
            cancelResumeTimeouts();
            int available;
            Status status;
            if (ConnectionManager.getAvailability(manager).checkGooglePlayServices(ConnectionManager.getContext(manager)) == 18) {
                available = 21;
                status = new Status(available, "Connection timed out waiting for Google Play services update to complete.");
            } else {
                available = 22;
                status = new Status(available, "API failed to connect while resuming due to an unknown error.");
            }

            failAll(status);
            client.disconnect("Timing out connection while resuming.");
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // May be called on any thread; off the handler's looper the work is posted there, since
        // resumeConnection checks the looper.
        if (Looper.myLooper() == ConnectionManager.getHandler(manager).getLooper()) {
            resumeConnection();
            return;
        } else {
            ConnectionManager.getHandler(manager).post(new DispatchRunnable(this));
            return;
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Off the handler's looper, the suspension is posted to that looper with its cause.
        if (Looper.myLooper() == ConnectionManager.getHandler(manager).getLooper()) {
            handleSuspended(cause);
        } else {
            ConnectionManager.getHandler(manager).post(new DelayedRunnable(this, cause));
        }
    }

    public final Map<ListenerKey<?>, RegistrationHolder> getRegistrations() {
        return registrations;
    }

    public final ConnectionResult getConnectionResult() {
        Preconditions.checkLooper(ConnectionManager.getHandler(manager));
        return connectionResult;
    }

    public final Api.Client getClientInterface() {
        return client;
    }

    public final int getClientId() {
        return clientId;
    }

    /**
     * Acts only while the key is still tracked and no resume is under way: it connects a
     * disconnected client, and otherwise retries the queue.
     */
    public static void retryFeatureCheck(ApiManager<?> apiManager, ApiFeatureKey apiFeatureKey) {
        if (apiManager.featureRequests.contains(apiFeatureKey) && !apiManager.resuming) {

            if (!apiManager.isClientConnected()) {
                apiManager.connect();
            } else {
                apiManager.processQueue();
            }
        }
    }

    /**
     * Does nothing when the key is not tracked. Otherwise it cancels messages 15 and 16 and fails
     * every queued feature call that requires the feature; matches are collected first, so the
     * queue is not changed while it is iterated.
     */
    public static void removeFeatureRequest(ApiManager<?> apiManager, ApiFeatureKey apiFeatureKey) {
        Feature feature;
        int size;
        List<ApiCallBase> filtered;

        if (apiManager.featureRequests.remove(apiFeatureKey)) {
            ConnectionManager.getHandler(apiManager.manager).removeMessages(15, apiFeatureKey);
            ConnectionManager.getHandler(apiManager.manager).removeMessages(16, apiFeatureKey);
            feature = ApiFeatureKey.getFeature(apiFeatureKey);
            filtered = new ArrayList<>(apiManager.pendingCalls.size());

            for (ApiCallBase call : apiManager.pendingCalls) {

                if ((call instanceof FeatureApiCall)) {
                    Feature[] features = ((FeatureApiCall) call).getRequiredFeatures(apiManager);

                    if (features != null && ArrayUtils.contains(features, feature)) {
                        filtered.add(call);
                    }
                }
            }

            size = filtered.size();
            for (int i = 0; i < size; ++i) {
                ApiCallBase call = filtered.get(i);
                apiManager.pendingCalls.remove(call);
                call.fail(new MissingApiFeatureException(feature));
            }
        } else {
            return;
        }
    }

    /**
     * Checks the service timeout without rescheduling the keep-alive.
     */
    public static boolean checkTimeoutFor(ApiManager<?> apiManager, boolean b) {
        return apiManager.checkServiceTimeout(false);
    }

    public static void failWithStatus(ApiManager<?> apiManager, Status status) {
        apiManager.failAll(status);
    }

    public static Api.Client getClient(ApiManager<?> apiManager) {
        return apiManager.client;
    }

    public static void resumeFor(ApiManager<?> apiManager) {
        apiManager.resumeConnection();
    }

    public static void suspend(ApiManager<?> apiManager, int cause) {
        apiManager.handleSuspended(cause);
    }

    public static ApiKey<?> getApiKey(ApiManager<?> apiManager) {
        return apiManager.apiKey;
    }
}
