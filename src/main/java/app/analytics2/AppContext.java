package app.analytics2;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.StreamUtils;
import app.measurement.EventBatchBuilder;
import app.measurement.FlagsHolder2;
import app.measurement.MessageBuilder;
import app.measurement.Settings2;
import app.measurement.UploadBatch;
import app.measurement.UserAttributeBuilder;
import app.measurement.UserProperty;
import app.util.Clock;
import app.util.Clocks;

/**
 * The measurement service's engine: it owns the service-side components (each built on it, see
 * InitializableComponent), their clock and their own worker; the engine (MeasurementManager2) gives
 * it its settings and logger. Work reaches it on its worker thread, after every component it built
 * has been initialized.
 */
public final class AppContext {
    public final Context context;
    public final Clock clock;
    public int componentsCreated;
    public int componentsInitialized;
    public final SessionIds sessionIds = new SessionIds();
    public final Map<String, ConsentSettings2> currentScreens = new ConcurrentHashMap<>();
    /** The app's measurement engine, whose settings and logger the service's components use. */
    public final MeasurementManager2 runtime;

    public final TaskExecutor scheduler;
    public final ConfigDatabase database;
    /** Converts between events, bundles and the stored and uploaded messages. */
    public final ProtoMessageHelper converter;
    public final RemoteConfigStore remoteConfig;
    /** The last row id of the batch being uploaded, per app. */
    private final Map<String, Long> uploadedUpTo = new ConcurrentHashMap<>();

    public AppContext(Context context, MeasurementManager2 runtime) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.runtime = runtime;
        this.clock = Clocks.getInstance();
        this.scheduler = new TaskExecutor(runtime);
        scheduler.initializeIfNeeded();
        this.database = new ConfigDatabase(this);
        database.initialize();
        this.converter = new ProtoMessageHelper(this);
        converter.initialize();
        this.remoteConfig = new RemoteConfigStore(this);
        remoteConfig.initialize();
    }

    public final MeasurementConfig getSettings() {
        return runtime.getSettings();
    }

    public final EventNameFormatter getEventNameFormatter() {
        return runtime.getServiceBinder();
    }

    public final ConfigDatabase getDatabase() {
        return database;
    }

    public final ProtoMessageHelper getConverter() {
        return converter;
    }

    public final RemoteConfigStore getRemoteConfig() {
        return remoteConfig;
    }

    public final ConsentSettings getConsentSettings(String appId) {
        return ConsentSettings.deserialize(database.getAppRecord(appId).consentState);
    }

    public final void setConsent(String appId, ConsentSettings consent) {
        database.storeConsent(appId, consent.serialize());
    }

    public final AppRecord getAppMetadata(ConditionalUserProperty request) {
        return database.getAppRecord(request.appId);
    }

    /** Asks the worker for the app's instance id and waits for it; null on failure or denied consent. */
    public final String fetchAppInstanceId(ConditionalUserProperty request) {
        try {
            return (String) getScheduler().submit(new AppInstanceIdTask(this, request)).get(30000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            getLogger().getErrorLogger().log("Failed to get app instance id. appId", AnalyticsLogger.wrapSensitive(request.appId), e);
            return null;
        }
    }

    /** Keeps an event the app logged; a conditional property that waits for this event becomes active. */
    public final void processEvent(EventParcel event, String appId) {
        ensureInitialized();
        database.storeEvent(appId, event);
        for (UserPropertyParcel property : database.query(appId, null, null)) {
            if (!property.active && event.name.equals(property.triggerEventName)) {
                property.active = true;
                property.triggerTimestamp = event.timestamp;
                property.triggerEvent = event;
                storeProperty(property);
            }
        }
    }

    public final void processEvent(EventParcel event, ConditionalUserProperty appInfo) {
        processEvent(event, appInfo.appId);
    }

    /**
     * Stores a conditional user property (its name is its app's id); one without a trigger event is
     * active at once, and an active one sets its user attribute.
     */
    public final void storeProperty(UserPropertyParcel property) {
        ensureInitialized();
        if (property.triggerEventName == null || property.triggerEventName.isEmpty()) {
            property.active = true;
        }
        database.storeConditionalProperty(property);
        if (property.active) {
            database.storeUserAttribute(property.name, new UserAttributeParcel(property.value.name,
                    property.creationTimestamp, property.value.getValue(), property.origin));
        }
    }

    /** Clears a conditional user property and, when it was active, its user attribute. */
    public final void deleteProperty(UserPropertyParcel property) {
        ensureInitialized();
        for (UserPropertyParcel stored : database.query(property.name, null, property.value.name)) {
            if (stored.active) {
                database.deleteUserAttribute(property.name, property.value.name);
            }
        }
        database.deleteConditionalProperty(property.name, property.value.name);
    }

    /** Deletes what the service stored for the app (the app asked for its data to be deleted). */
    public final void apply(ConditionalUserProperty appInfo) {
        ensureInitialized();
        database.deleteAppData(appInfo.appId);
    }

    /** Resets the app's session data: the session ids the app's calls last carried. */
    public final void handleDeferred(ConditionalUserProperty appInfo) {
        sessionIds.update(null, null);
    }

    /** The app's consent became more restrictive: without analytics storage its stored events are dropped. */
    public final void applyConsentUpdate(ConditionalUserProperty appInfo) {
        if (!getConsentSettings(appInfo.appId).isGranted(ConsentType.ANALYTICS_STORAGE)) {
            database.deleteEvents(appInfo.appId, Long.MAX_VALUE);
        }
    }

    /** Keeps the app's current screen; null when it has none. */
    public final void setCurrentScreen(String appId, ConsentSettings2 screen) {
        if (screen == null) {
            currentScreens.remove(appId);
        } else {
            currentScreens.put(appId, screen);
        }
    }

    /** The app's stored events (at most the batch flag's number) and user properties as one upload bundle. */
    public final Settings2 buildBundle(String appId, List<EventParcel> events) {
        MessageBuilder bundle = Settings2.newBuilder().setProtocolVersion(1).setPlatform("android");
        for (EventParcel event : events) {
            EventBatchBuilder item = (EventBatchBuilder) converter.buildEvent(new Completer(runtime, event.origin,
                    appId, event.name, event.timestamp, 0L, event.params.copyBundle())).toBuilder();
            bundle.addItemList(item.setTypeName(event.name));
        }
        List<UserProperty> properties = new ArrayList<>();
        for (EventEntry attribute : database.lookup(appId)) {
            UserAttributeBuilder property = UserProperty.newBuilder().setName(attribute.packageName)
                    .setSetTimestampMillis(attribute.timestamp);
            converter.setUserAttributeValue(property, attribute.value);
            properties.add((UserProperty) property.build());
        }
        return (Settings2) bundle.addAllAttributes(properties).build();
    }

    /**
     * Fetches the app's remote config from the config URL (the measurement.config.url_scheme and
     * measurement.config.url_authority flags, path config/app/ and the app id) and stores what the
     * server answers with 200, with its eTag and last-modified time.
     */
    public final void fetchConfig(String appId) {
        String url = new Uri.Builder().scheme((String) ConfigTokenSupplier.INSTANCE.loadValue())
                .encodedAuthority((String) SharedTokenLoader.INSTANCE.loadValue())
                .path("config/app/" + appId).build().toString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                if (status != 200) {
                    getLogger().getWarnLogger().log("Config fetch failed. appId, status", AnalyticsLogger.wrapSensitive(appId), status);
                    return;
                }
                byte[] config = StreamUtils.toByteArray(connection.getInputStream());
                // storeRemoteConfig only updates the app's row: make it first.
                database.getAppRecord(appId);
                remoteConfig.storeRemoteConfig(appId, config, connection.getHeaderField("Last-Modified"), connection.getHeaderField("ETag"));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            getLogger().getWarnLogger().log("Config fetch failed. appId", AnalyticsLogger.wrapSensitive(appId), e);
        }
    }

    /**
     * Sends the app's stored events with its user properties as one batch to the upload URL (the
     * measurement.upload.url flag), after fetching the app's remote config; the sent events are
     * deleted once the server answers 2xx.
     */
    public final void upload(String appId) {
        ensureInitialized();
        List<ConfigDatabase.EventRow> rows = database.readEvents(appId, (int) MeasurementConfig.getMaxUploadBatch());
        if (rows.isEmpty()) {
            return;
        }
        fetchConfig(appId);
        List<EventParcel> events = new ArrayList<>();
        for (ConfigDatabase.EventRow row : rows) {
            events.add(row.event);
        }
        UploadBatch batch = UploadBatch.newBatch(buildBundle(appId, events));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(FlagsHolder2.getUploadUrl()).openConnection();
            try {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-protobuf");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(batch.toByteArray());
                }
                uploadedUpTo.put(appId, rows.get(rows.size() - 1).rowId);
                new ResultCallbackAdapter(this).onResult(appId, connection.getResponseCode(), null, null, connection.getHeaderFields());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            new ResultCallbackAdapter(this).onResult(appId, 0, e, null, null);
        }
    }

    /** An upload's answer: the batch's events are deleted once the server answered 2xx. */
    public final void handleUploadResult(String appId, int status, Throwable error, byte[] body, Map headers) {
        Long lastRowId = uploadedUpTo.remove(appId);
        logResult(status, error, body, appId);
        if (status >= 200 && status < 300 && lastRowId != null) {
            database.deleteEvents(appId, lastRowId);
        }
    }

    public final void logResult(int status, Throwable error, byte[] body, String appId) {
        if (error == null && status >= 200 && status < 300) {
            getLogger().getVerboseLogger().log("Upload done. appId, status", appId, status);
        } else {
            getLogger().getWarnLogger().log("Upload failed. appId, status", AnalyticsLogger.wrapSensitive(appId), status, error);
        }
    }

    public final Context getContext() {
        return context;
    }

    public final Clock getClock() {
        return clock;
    }

    /**
     * The service's own worker, apart from the engine's: the engine's service client calls the
     * service from its worker and may wait for the answer.
     */
    public final TaskExecutor getScheduler() {
        return scheduler;
    }

    public final MeasurementManager2 getRuntime() {
        return runtime;
    }

    public final AnalyticsLogger getLogger() {
        return runtime.getLogger();
    }

    public final SessionIds getSessionIds() {
        return sessionIds;
    }

    public final void onComponentCreated() {
        componentsCreated++;
    }

    public final void onComponentInitialized() {
        componentsInitialized++;
    }

    /** Throws unless called on the worker thread with every component built so far initialized. */
    public final void ensureInitialized() {
        getScheduler().assertOnExecutor();
        if (componentsInitialized != componentsCreated) {
            throw new IllegalStateException("Not all components initialized");
        }
    }
}
