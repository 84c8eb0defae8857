/*
 * Gives an event-editing script a zero-argument function that reads the app's stored record and
 * returns it as a script object holding the app id and, when present, the instance id.
 */
package app.analytics2;

import app.measurement.AbstractScriptObject;
import app.measurement.ArgumentChecker;
import app.measurement.JsObject;
import app.measurement.Scope2;
import app.measurement.ScriptString;
import app.measurement.ScriptValue;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The "internal.appMetadata" API of an app's event-editing program: a function of no arguments
 * that answers the app's record, its app_id and app_instance_id.
 */
public final class AppMetadataFunction extends AbstractScriptObject implements Callable {
    public final RemoteConfigStore store;
    public final String appId;

    public AppMetadataFunction(RemoteConfigStore store, String appId) {
        super("internal.appMetadata");
        this.store = store;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        // As a Callable it returns the function object itself, not a result of invoking it.
        return this;
    }

    @Override
    public final ScriptValue invoke(Scope2 scope, List args) {
        // Any argument makes the count check fail before the store is read.
        ArgumentChecker.checkArgCount(name, 0, args);
        AppRecord record = store.service.getDatabase().getAppRecord(appId);
        JsObject metadata = new JsObject();
        metadata.setProperty("app_id", new ScriptString(record.appId));
        // The record's instance id may be null; the returned object then holds only app_id.
        if (record.appInstanceId != null) {
            metadata.setProperty("app_instance_id", new ScriptString(record.appInstanceId));
        }
        return metadata;
    }
}
