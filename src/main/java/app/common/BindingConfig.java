package app.common;

/**
 * What ConnectionManager binds: a service action in a package, with bind flags.
 */
public final class BindingConfig {
    public final String action;
    public final String packageName;
    public final int bindFlags;
    public final boolean lookup;

    public BindingConfig(String action, String packageName, int bindFlags, boolean lookup) {
        this.action = action;
        this.packageName = packageName;
        this.bindFlags = bindFlags;
        this.lookup = lookup;
    }
}
