package app.analytics2;

import android.content.Context;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util.Clock;
import app.util.Clocks;

/**
 * The measurement service's engine: it owns the service-side components (each built on it, see
 * InitializableComponent) and their clock; its worker is the engine's (MeasurementManager2's). Work reaches it on the worker thread,
 * after every component it built has been initialized.
 */
public final class AppContext {
    public final Context context;
    public final Clock clock;
    public int componentsCreated;
    public int componentsInitialized;
    public final SessionIds sessionIds = new SessionIds();
    /** The app's measurement engine, whose settings and logger the service's components use. */
    public final MeasurementManager2 runtime;

    public final ConfigDatabase database;
    /** Converts between events, bundles and the stored and uploaded messages. */
    public final ProtoMessageHelper converter;
    public final RemoteConfigStore remoteConfig;

    public AppContext(Context context, MeasurementManager2 runtime) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.runtime = runtime;
        this.clock = Clocks.getInstance();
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

    public final Context getContext() {
        return context;
    }

    public final Clock getClock() {
        return clock;
    }

    /** The service's work runs on the engine's one worker. */
    public final TaskExecutor getScheduler() {
        return runtime.getExecutor();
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
