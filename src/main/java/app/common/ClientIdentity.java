package app.common;

/**
 * The service a ServiceClient is bound to: its package and action, whether it is the app's own
 * fallback service, the bind flags and whether it is found by dynamic lookup.
 */
public final class ClientIdentity {
    public final String packageName;
    public final String action;
    public final boolean ownService;
    public final int bindFlags;
    public final boolean lookup;

    public ClientIdentity(String packageName, String action, boolean ownService, int bindFlags, boolean lookup) {
        this.packageName = packageName;
        this.action = action;
        this.ownService = ownService;
        this.bindFlags = bindFlags;
        this.lookup = lookup;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAction() {
        return action;
    }

    public int getBindFlags() {
        return bindFlags;
    }

    public boolean isLookup() {
        return lookup;
    }
}
