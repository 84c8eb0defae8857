/*
 * Returns the VersionInfo from the ContextInfo's getAppConfig, checked to be non-null. get returns
 * it as an Object and getTyped returns it with its own type; each call queries the source again.
 */
package app.ads;

import app.common.Preconditions;

/**
 * Supplies the VersionInfo held by a ContextInfo.
 */
public final class SessionSupplier implements Provider3 {

    public final ContextInfo source;

    public SessionSupplier(ContextInfo source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        VersionInfo info = source.getAppConfig();
        Preconditions.checkNotNullRef(info);
        return info;
    }

    public final VersionInfo getTyped() {
        VersionInfo info = source.getAppConfig();
        Preconditions.checkNotNullRef(info);
        return info;
    }
}
