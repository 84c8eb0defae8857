package app.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The APIs a script can require, each by name with the factory that builds it. */
public final class ApiRegistry {
    public final Map<String, Callable<ScriptValue>> factories = new HashMap<>();
}
