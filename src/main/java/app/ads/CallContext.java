/*
 * Bundles a Config, its metadata map and an Executor, and creates Call objects bound to this
 * context.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class CallContext {
    public final Config delegate;
    public final Map metadata;
    public final Executor executor;

    public CallContext(Config config, Executor executor) {
        this.delegate = config;
        // The metadata map is read from config once, at construction.
        this.metadata = config.getMetadata();
        this.executor = executor;
    }

    public static Executor getExecutor(CallContext callContext) {
        return callContext.executor;
    }

    public static Map getMetadata(CallContext callContext) {
        return callContext.metadata;
    }

    public static Config getDelegate(CallContext callContext) {
        return callContext.delegate;
    }

    /**
     * Each call makes a new Call over this context and passes it to Call.attach before returning
     * it.
     */
    public final Call createCall() {
        Call call = new Call(this);
        Call.attach(call);
        return call;
    }
}
