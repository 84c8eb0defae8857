/*
 * Serializes API traffic through one Handler on a shared worker looper. Most public methods only
 * post numbered messages, and handleMessage does the work on that thread, so client map changes,
 * call enqueueing, sign-out and telemetry batching happen in message order. Clients are ApiManager
 * instances keyed by ApiKey. Each call is wrapped with the sign-out generation current when it was
 * posted, so calls queued before a sign-out can be failed. Telemetry events are either sent at
 * once or collected into one pending batch that a delayed message flushes. getInstance returns the
 * process-wide instance, and LOCK guards the sign-in helper state.
 */
package app.api.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.api.Api;
import app.api.GoogleApi;
import app.api.HasStatus;
import app.collection.SmallLinkedSet;
import app.common.ApiAvailabilityCache;
import app.common.AppContainer;
import app.common.CachedInfoHolder;
import app.common.ClientFactory;
import app.common.EventBatch;
import app.common.FeatureSettings;
import app.common.LogEntry;
import app.common.WorkerThreads;
import app.measurement.LooperHandler;
import app.util.DeviceType;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import zenririx.ApiAvailability;
import zenririx.ConnectionResult;
import tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes API calls, client connections and telemetry events through a single handler.
 */
public class ConnectionManager implements Handler.Callback {
    /**
     * Given to calls whose client needs sign-in when the generation captured with the call no
     * longer matches signOutGeneration.
     */
    public static final Status SIGN_OUT_STATUS =
            new Status(4, "Sign-out occurred while this API call was in progress.");

    public static final Status SIGN_IN_REQUIRED_STATUS =
            new Status(4, "The user must be signed in to make this API call.");

    /**
     * Guards INSTANCE, currentSignIn and failedKeys; getLock exposes it to other classes.
     */
    public static final Object LOCK = new Object();
    /**
     * Created lazily by getInstance; reportSignOut does nothing while it is null.
     */
    public static ConnectionManager INSTANCE;

    public final Context applicationContext;
    /**
     * Every message this class sends lands here and is dispatched to handleMessage on the looper
     * passed to the constructor.
     */
    public final Handler handler;
    public long startupDelayMs = 5000L;
    public long idleTimeoutMs = 120000L;
    public long retryDelayMs = 10000L; // delay between periodic checks of each client

    /**
     * Set by setInErrorResolution and cleared by message 19. While it is set, checkPlayServices
     * returns false, so a batch with a version of 0 or less is dropped at flush.
     */
    public boolean inErrorResolution = false;
    public AppContainer telemetryClient;
    public EventBatch pendingTelemetry; // logged events not yet sent
    /**
     * Starts at 1, so nextRequestId hands out 1, 2, 3 and so on, atomically across threads.
     */
    public final AtomicInteger requestIds = new AtomicInteger(1);
    public final AtomicInteger signOutGeneration = new AtomicInteger(0); // increments on
    // sign out
    public final Map<ApiKey<?>, ApiManager<?>> clientsByKey =
            new ConcurrentHashMap<>(5, 0.75f, 1); // map
    // by ApiKey of all active clients
    public final Set<ApiKey<?>> pendingKeys = new SmallLinkedSet<>(); // clients that require sign in
    /**
     * Holds the API keys of currentSignIn. It is reset when a different helper is set or the
     * current one is cleared.
     */
    public final Set<ApiKey<?>> failedKeys = new SmallLinkedSet<>();
    public final ApiAvailabilityCache playServicesChecker;
    public final ApiAvailability availability;
    /**
     * Cleared by the constructor for devices that DeviceType.isExcluded reports; volatile for
     * readers on other threads.
     */
    public volatile boolean serviceAvailable = true;

    /**
     * Guarded by LOCK; see setCurrentSignIn and clearCurrentSignIn.
     */
    public LifecycleHelper currentSignIn = null;

    /**
     * Gets the singleton instance of this class.
     *
     * @param context a context whose application context is used
     * @return the singleton instance of this class
     */
    public static ConnectionManager getInstance(Context context) {
        // The lock makes creation happen once even when several threads call at the same time.
        // Binding to the application context keeps the instance from holding an Activity.
        synchronized (LOCK) {
            if (INSTANCE == null) {
                // The shared worker handler thread's looper runs every message of the instance.
                Looper looper = WorkerThreads.getHandlerThread().getLooper();
                INSTANCE = new ConnectionManager(context.getApplicationContext(), looper, ApiAvailability.getInstance2());
            }
            return INSTANCE;
        }
    }

    /**
     * Creates a new instance of this class. Use {@link #getInstance(Context)} for the shared one.
     *
     * @param context      application context
     * @param looper       looper for Handler
     * @param availability instance to use
     */
    public ConnectionManager(Context context, Looper looper, ApiAvailability availability) {
        applicationContext = context;
        // Passing this as the callback routes every message to handleMessage below.
        handler = new LooperHandler(looper, (Handler.Callback) this);
        this.availability = availability;
        playServicesChecker = new ApiAvailabilityCache(availability);
        if (DeviceType.isExcluded(context)) {
            serviceAvailable = false;
        }
        // Message 6 defers registration with ForegroundTracker to the handler thread.
        handler.sendMessage(handler.obtainMessage(6));
    }

    /**
     * Returns a Status for an API that could not be connected.
     */
    public static Status createUnavailableStatus(ApiKey<?> key, ConnectionResult result) {
        String apiName = key.getApiName();
        String resultString = String.valueOf(result);
        // The sum is only an initial capacity, so a low estimate just makes the builder grow;
        // String.valueOf turns a null name into "null".
        int length = String.valueOf(apiName).length() + 63 + resultString.length();
        String message = new StringBuilder(length).append("API: ").append(apiName).append(" is not available on " + "this device. Connection failed with: ").append(resultString).toString();
        return new Status(result, message);
    }

    /**
     * Delegates unchanged to createUnavailableStatus.
     */
    public static Status toStatus(ApiKey<?> key, ConnectionResult result) {
        return createUnavailableStatus(key, result);
    }

    public static Map getApiInstances(ConnectionManager ci) {
        return ci.clientsByKey;
    }

    public static Context getContext(ConnectionManager manager) {
        return manager.applicationContext;
    }

    public static long getIdleTimeoutMs(ConnectionManager manager) {
        return manager.idleTimeoutMs;
    }

    // The flag argument is not used; the state is always set.
    public static void setInErrorResolution(ConnectionManager manager, boolean value) {
        manager.inErrorResolution = true;
    }

    public static Object getLock() {
        return LOCK;
    }

    /**
     * Starts a new sign-out generation and asks the handler to sign out clients that require
     * sign in.
     */
    public static void reportSignOut() {
        synchronized (LOCK) {
            ConnectionManager manager = INSTANCE;
            if (manager != null) {
                // Raising the generation before posting means any call already wrapped with the
                // old value fails with SIGN_OUT_STATUS if its client needs sign-in.
                manager.signOutGeneration.incrementAndGet();
                Handler handler = manager.handler;
                // Posting at the front of the queue makes the sign-out run before messages already
                // waiting, including calls posted before the increment.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

    public static boolean isServiceAvailable(ConnectionManager manager) {
        return manager.serviceAvailable;
    }

    public static long getRetryDelayMs(ConnectionManager manager) {
        return manager.retryDelayMs;
    }

    public static LifecycleHelper getCurrentSignIn(ConnectionManager manager) {
        return manager.currentSignIn;
    }

    public static Handler getHandler(ConnectionManager manager) {
        return manager.handler;
    }

    public static ApiAvailabilityCache getPlayServicesChecker(ConnectionManager manager) {
        return manager.playServicesChecker;
    }

    public static Set getFailedKeys(ConnectionManager manager) {
        return manager.failedKeys;
    }

    public static ApiAvailability getAvailability(ConnectionManager manager) {
        return manager.availability;
    }

    public static long getStartupDelayMs(ConnectionManager manager) {
        return manager.startupDelayMs;
    }

    public static Status getSignInRequiredStatus() {
        return SIGN_IN_REQUIRED_STATUS;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // 300000 ms (five minutes) is the long check delay used by messages 1 and 6.
        long timeoutMs = 300000L;
        // Filled only by message 5, while it searches for the client whose id matches arg1.
        ApiManager previousClient = null;
        switch (what) {
            case 1:
                // switches between the short and the long check delay
                retryDelayMs = ((Boolean) message.obj) ? 10000L : timeoutMs;
                // Dropping pending 12 messages before rescheduling leaves each registered client
                // with one periodic check at the new delay.
                handler.removeMessages(12);
                for (ApiKey<?> key : clientsByKey.keySet()) {
                    Handler handler = ConnectionManager.this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(12, key), retryDelayMs);
                }
                break;
            case 2: {
                // Each key is answered at once when its client is connected or already holds a
                // result. Otherwise the tracker is attached to the client and connect is called,
                // leaving the answer to the client.
                ResultTracker tracker = (ResultTracker) message.obj;
                for (ApiKey<?> key : tracker.getApiKeys()) {
                    ApiManager client = clientsByKey.get(key);
                    if (client == null) {
                        // A key with no registered client is answered with ConnectionResult(13),
                        // and the loop stops there.
                        tracker.onResult(key, new ConnectionResult(13), null);
                        break;
                    }
                    if (client.isClientConnected()) {
                        tracker.onResult(key, ConnectionResult.SUCCESS, client.getClientInterface().getRemoteServiceName());
                        continue;
                    }
                    ConnectionResult client2 = client.getConnectionResult();
                    if (client2 != null) {
                        tracker.onResult(key, client2, null);
                        continue;
                    }
                    client.addResultTracker(tracker);
                    client.connect();
                }
                break;
            }
            case 3:
                // Posted by refreshClients: every client forgets its last connection result and
                // then reconnects.
                for (ApiManager<?> client : clientsByKey.values()) {
                    client.clearConnectionResult();
                    client.connect();
                }
                break;
            case 4:
            case 8:
            case 13: {
                // Cases 4, 8 and 13 share this path. A call for an API that has no client yet
                // creates and connects one first.
                CallWrapper call = (CallWrapper) message.obj;
                ApiManager client = clientsByKey.get(call.api.getApiKey());
                if (client == null) {
                    client = getOrCreateClient(call.api);
                }
                // Example: a call wrapped at generation 2, after reportSignOut raised the counter
                // to 3, meets a sign-in client here. The call fails with SIGN_OUT_STATUS and the
                // client signs out instead of running it.
                if (client.requiresSignIn() && signOutGeneration.get() != call.generation) {
                    call.call.setFailedResult(SIGN_OUT_STATUS);
                    client.signOut();
                    break;
                }
                client.enqueue(call.call);
                break;
            }
            case 5: {
                // arg1 carries the client id posted by reportFailure.
                int previousArgInt = message.arg1;
                ConnectionResult result = (ConnectionResult) message.obj;
                for (ApiManager<?> client : clientsByKey.values()) {
                    if (client.getClientId() == previousArgInt) {
                        previousClient = client;
                        break;
                    }
                }
                if (previousClient != null) {
                    // Error code 13 gets a status with code 17, whose message joins the
                    // availability error string and the result's own message. Any other code
                    // becomes createUnavailableStatus for the client's key.
                    if (result.getErrorCode() == 13) {
                        String errorMessage = this.availability.getErrorString(result.getErrorCode());
                        String fullError = result.getErrorMessage();
                        // As above, 69 only sizes the builder at the start.
                        int length = String.valueOf(errorMessage).length() + 69 + String.valueOf(fullError).length();
                        String fullMessage = new StringBuilder(length).append("Error resolution was " + "canceled by the user, original error message: ").append(errorMessage).append(": ").append(fullError).toString();
                        ApiManager.failWithStatus(previousClient, new Status(17, fullMessage));
                        break;
                    }
                    ApiManager.failWithStatus(previousClient, createUnavailableStatus(ApiManager.getApiKey(previousClient), result));
                    break;
                }
                // No client with that id remains, so the failure cannot be delivered; it is logged
                // through Log.wtf with a stack trace.
                StringBuilder message2 = new StringBuilder(76).append("Could not find API instance ").append(previousArgInt).append(" while trying to fail enqueued calls.");
                Exception exception = new Exception();
                Log.wtf("GoogleApiManager", message2.toString(), exception);
                break;
            }
            case 6:
                // When the application context is not an Application, registration is skipped and
                // the short check delay stays.
                if (applicationContext.getApplicationContext() instanceof Application) {
                    ForegroundTracker.register(
                            (Application) applicationContext.getApplicationContext());
                    ForegroundTracker.getInstance().addListener(new ConnectivityForwarder(ConnectionManager.this));
                    // When the tracker's check returns false, the long 300000 ms delay is used for
                    // periodic checks.
                    if (!(ForegroundTracker.getInstance().checkBackgroundState(true))) {
                        retryDelayMs = 300000L;
                    }
                }
                break;
            case 7:
                // Posted by enqueueClient, so the client is created and connected on the handler
                // thread.
                getOrCreateClient((GoogleApi<?>) message.obj);
                break;
            case 9:
                // Messages 9, 11, 12, 15 and 16 target a client by key and are ignored when that
                // key is no longer registered, for example after message 10 removed it.
                if (clientsByKey.containsKey(message.obj)) {
                    clientsByKey.get(message.obj).suspendResume();
                }
                break;
            case 10:
                // Every sign-in client recorded by getOrCreateClient is removed from the map and
                // signed out. Clearing the set afterwards means a later getOrCreateClient must
                // register the key again.
                for (ApiKey<?> key : pendingKeys) {
                    ApiManager client = clientsByKey.remove(key);
                    if (client != null) {
                        client.signOut();
                    }
                }
                pendingKeys.clear();
                break;
            case 11:
                if (clientsByKey.containsKey(message.obj)) {
                    clientsByKey.get(message.obj).onResumeTimeout();
                }
                break;
            case 12:
                if (clientsByKey.containsKey(message.obj)) {
                    clientsByKey.get(message.obj).checkTimeoutAndRetry();
                }
                break;
            case 14: {
                ClientEntry enqueued = (ClientEntry) message.obj;
                ApiKey<?> key = enqueued.getClient();
                TaskCompletionSource<Boolean> source;
                Boolean value;
                // The task completes with false when no client exists for the key, and otherwise
                // with checkTimeoutFor(client, false).
                if (!clientsByKey.containsKey(key)) {
                    source = enqueued.getTaskSource();
                    value = Boolean.FALSE;
                } else {
                    boolean result = ApiManager.checkTimeoutFor(clientsByKey.get(key), false);
                    source = enqueued.getTaskSource();
                    value = Boolean.valueOf(result);
                }
                source.setResult(value);
                break;
            }
            case 15: {
                ApiFeatureKey key2 = (ApiFeatureKey) message.obj;
                if (clientsByKey.containsKey(ApiFeatureKey.getApiKey(key2))) {
                    ApiManager.retryFeatureCheck(clientsByKey.get(ApiFeatureKey.getApiKey(key2)), key2);
                }
                break;
            }
            case 16: {
                ApiFeatureKey key5 = (ApiFeatureKey) message.obj;
                if (clientsByKey.containsKey(ApiFeatureKey.getApiKey(key5))) {
                    ApiManager.removeFeatureRequest(clientsByKey.get(ApiFeatureKey.getApiKey(key5)), key5);
                }
                break;
            }
            case 17:
                // The delayed flush is scheduled when a telemetry batch starts; it is removed when
                // the batch is flushed early.
                flushTelemetry();
                break;
            case 18: {
                QueuedCall queuedCall = (QueuedCall) message.obj;
                // A zero deadline bypasses batching: the single event is sent right away in its
                // own batch, and any pending batch is left untouched.
                if (queuedCall.deadline == 0) {
                    List<LogEntry> entry = Arrays.asList(queuedCall.callback);
                    EventBatch proto = new EventBatch(queuedCall.requestCode,
                            entry);
                    getTelemetryClient().send(proto);
                    break;
                }
                if (pendingTelemetry != null){
                    List<LogEntry> entries = pendingTelemetry.getEvents();
                    // A batch of a different version, or one already holding priority entries, is
                    // flushed first. Example: with priority 3 and 3 entries queued, the batch is
                    // flushed, and a new batch then starts with this event.
                    if (pendingTelemetry.getVersion() != queuedCall.requestCode || (
                                    entries != null
                                    && entries.size() >= queuedCall.priority)){
                        // The scheduled flush is cancelled because the batch it would send is
                        // gone; the new batch below schedules its own.
                        handler.removeMessages(17);
                        flushTelemetry();
                    } else {
                        // Appended events ride on the flush already scheduled, so a batch goes out
                        // deadline ms after its first event unless a size or version change
                        // flushes it sooner.
                        pendingTelemetry.addEvent(queuedCall.callback);
                    }
                }
                // Also reached after an early flush, because flushTelemetry sets the field to
                // null.
                if (pendingTelemetry == null) {
                    ArrayList<LogEntry> newEntries = new ArrayList<>();
                    newEntries.add(queuedCall.callback);
                    pendingTelemetry = new EventBatch(queuedCall.requestCode,
                            newEntries);
                    Handler handler = ConnectionManager.this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(17), queuedCall.deadline);
                }
                break;
            }
            case 19:
                // Ends error resolution, so checkPlayServices can allow telemetry again.
                inErrorResolution = false;
                break;
            default: {
                StringBuilder unknown = new StringBuilder(31)
                        .append("Unknown message id: ")
                        .append(what);
                Log.w("GoogleApiManager", unknown.toString());
                // Returning false lets Handler fall back to its own handleMessage for unknown ids.
                return false;
            }
        }
        return true;
    }

    public final AppContainer getTelemetryClient() {
        // Built lazily with the application context on the first send.
        if (telemetryClient == null) {
            telemetryClient = ClientFactory.create(this.applicationContext);
        }
        return telemetryClient;
    }

    /**
     * Checks whether telemetry may be sent.
     *
     * @return false while in error resolution or when the feature is disabled; otherwise true if
     * the cached availability status is -1 or 0
     */
    public final boolean checkPlayServices() {
        if (this.inErrorResolution) {
            return false;
        }
        // A missing settings value does not block sending; a setting that reports disabled does.
        FeatureSettings feature = CachedInfoHolder.getInstance().getValue();
        if (feature != null && !feature.isEnabled()) {
            return false;
        }
        int status = this.playServicesChecker.getCachedStatus(this.applicationContext, 203400000);
        // Statuses -1 and 0 both allow sending, and any other cached status blocks it.
        if (status != -1 && status != 0) {
            return false;
        }
        return true;
    }

    public final void refreshClients() {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }

    /**
     * When maybeStartResolution reports false, message 5 fails the queued calls of the client
     * whose id is passed as errorCode.
     */
    public final void reportFailure(ConnectionResult result, int errorCode) {
        if (!hasResolution(result, errorCode)) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(5, errorCode, 0, result));
        }
    }

    public final boolean hasResolution(ConnectionResult result, int errorCode) {
        // A true result keeps reportFailure from posting message 5.
        return this.availability.maybeStartResolution(this.applicationContext, result, errorCode);
    }

    public final int nextRequestId() {
        return requestIds.getAndIncrement();
    }

    public final ApiManager getClient(ApiKey<?> key) {
        // Reads the concurrent map directly and returns null when no client is registered for the
        // key.
        return clientsByKey.get(key);
    }

    /**
     * Returns the client for the given API, creating it if needed, and connects it.
     */
    public final ApiManager<?> getOrCreateClient(GoogleApi<?> api) {
        ApiKey<?> key = api.getApiKey();
        ApiManager<?> client = clientsByKey.get(key);
        if (client == null) {
            client = new ApiManager<>(this, api);
            clientsByKey.put(key, client);
        }
        // Sign-in clients are recorded so that message 10 can remove them and sign them out.
        if (client.requiresSignIn()) {
            pendingKeys.add(key);
        }
        // connect is called on every lookup, including for a client that already existed.
        client.connect();
        return client;
    }

    public final void setCurrentSignIn(LifecycleHelper container) {
        synchronized (LOCK) {
            // Switching to a different helper drops the previous helper's keys; setting the same
            // helper again only adds keys.
            if (currentSignIn != container) {
                currentSignIn = container;
                failedKeys.clear();
            }
            failedKeys.addAll(container.getApiKeys());
        }
    }

    public final void clearCurrentSignIn(LifecycleHelper container) {
        synchronized (LOCK) {
            // The identity check means clearing a helper that was already replaced leaves the
            // newer one and its keys in place.
            if (currentSignIn == container) {
                currentSignIn = null;
                failedKeys.clear();
            }
        }
    }

    public final void enqueueClient(GoogleApi<?> api) {
        Handler handler = this.handler;
        // Message 7 creates and connects the client on the handler thread.
        handler.sendMessage(handler.obtainMessage(7, api));
    }

    public final <O extends Api.ApiOptions> void enqueueCall(GoogleApi<O> api, int
            schemeWhat, BaseImplementation.ApiMethodImpl<? extends HasStatus, Api.ClientMarker> call) {
        ApiMethodCall wrapper = new ApiMethodCall<>
                (schemeWhat, call);
        Handler handler = this.handler;
        // The generation is read now, on the caller's thread, so a sign-out reported afterwards
        // invalidates this call.
        handler.sendMessage(handler.obtainMessage(4, new CallWrapper(wrapper,
                signOutGeneration.get(), api)));
    }

    public final <T> void maybeNotifyError(TaskCompletionSource<T> source, int schemeWhat, GoogleApi api) {
        // A zero value means no reporter is attached to the task.
        if (schemeWhat != 0) {
            RemoteServiceStubHolder<T> reporter = RemoteServiceStubHolder.create(this, schemeWhat, api.getApiKey());
            if (reporter != null) {
                // Using handler::post as the executor runs the reporter on the handler thread when
                // the task completes.
                source.getTask().addOnCompleteListener(handler::post, reporter);
            }
        }
    }

    public final <O extends Api.ApiOptions, ResultT> void enqueueTask(GoogleApi<O> api,
                                                                int seqNum,
                                                                TaskApiCall<Api.ClientMarker,
                                                                        ResultT> call,
                                                                TaskCompletionSource<ResultT> source,
                                                                StatusExceptionConverter exceptionConverter) {
        maybeNotifyError(source, call.getFeatureVersion(), api);
        TaskApiCall2 wrapper = new TaskApiCall2<>(seqNum, call, source, exceptionConverter);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(4, new CallWrapper(wrapper, signOutGeneration.get(), api)));
    }

    public final void enqueueTelemetry(LogEntry proto, int requestCode, long waitTimeMS, int idleTimeMinutes) {
        Handler handler = this.handler;
        // Message 18 decides whether the event is sent at once or batched; see handleMessage.
        handler.sendMessage(handler.obtainMessage(18, new QueuedCall(proto, requestCode, waitTimeMS, idleTimeMinutes)));
    }

    public final void flushTelemetry() {
        EventBatch telemetry = this.pendingTelemetry;
        if (telemetry != null) {
            // Batches with a positive version are sent regardless of checkPlayServices, and others
            // need it to pass. Either way the batch is discarded afterwards.
            if (telemetry.getVersion() > 0 || checkPlayServices()) {
                getTelemetryClient().send(telemetry);
            }
            this.pendingTelemetry = null;
        }
    }

}
