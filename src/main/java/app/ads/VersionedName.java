/*
 * Pairs a name with a version. The of factory rejects a null or empty name or version with
 * IllegalArgumentException before building. The public constructor checks nothing, so only values
 * made by of are sure to be non-empty.
 */
package app.ads;

public final class VersionedName {
    public final String name;
    public final String version;

    public VersionedName(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static VersionedName of(String string, String string2) {
        Checks.checkNotEmpty(string, "Name is null or empty");
        Checks.checkNotEmpty(string2, "Version is null or empty");
        return new VersionedName(string, string2);
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getName() {
        return this.name;
    }
}
