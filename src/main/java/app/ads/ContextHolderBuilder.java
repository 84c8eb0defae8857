/*
 * Holds a context and version info for later reading through static accessors. setContext keeps a
 * weak reference to the given context and a strong one to its application context.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolderBuilder {
    public Context appContext;
    public WeakReference contextRef;
    public VersionInfo adRequest;

    public ContextHolderBuilder() {
    }

    public final ContextHolderBuilder setAdRequest(VersionInfo adRequest) {
        this.adRequest = adRequest;
        return this;
    }

    public final ContextHolderBuilder setContext(Context context) {
        this.contextRef = new WeakReference(context);
        // Falls back to the given context when it has no application context. A null context
        // throws here.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public static Context getContext(ContextHolderBuilder builder) {
        return builder.appContext;
    }

    public static WeakReference getContextRef(ContextHolderBuilder builder) {
        return builder.contextRef;
    }

    public static VersionInfo getAdRequest(ContextHolderBuilder builder) {
        return builder.adRequest;
    }
}
