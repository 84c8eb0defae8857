package app.analytics2;

import app.measurement.AbstractScriptObject;
import app.measurement.ArgumentChecker;
import app.measurement.Scope2;
import app.measurement.ScriptString;
import app.measurement.ScriptValue;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The "internal.remoteConfig" API of an app's event-editing program: a function of one key that
 * answers the app's remote config value for it, null when the config has none.
 */
public final class RemoteConfigFunction extends AbstractScriptObject implements Callable {
    public final RemoteConfigStore store;
    public final String appId;

    public RemoteConfigFunction(RemoteConfigStore store, String appId) {
        super("internal.remoteConfig");
        this.store = store;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        return this;
    }

    @Override
    public final ScriptValue invoke(Scope2 scope, List args) {
        ArgumentChecker.checkArgCount(name, 1, args);
        String value = store.transform(appId, scope.execute((ScriptValue) args.get(0)).asString());
        return value == null ? ScriptValue.NULL : new ScriptString(value);
    }
}
