package app.ads;

/**
 * The app set id signal: the id and its scope, or null and -1 when there is none.
 */
public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
