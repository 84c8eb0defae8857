/*
 * Declares two shared flags: a boolean switch defaulting to false and a long timeout defaulting to
 * 2000.
 */
package app.ads;

public final class AdIdFlags {
    public static final Flag timeoutEnabled =
            Flag.ofBoolean("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public static final Flag timeoutMillis =
            Flag.ofLong("gads:timeout_for_app_set_id_info_gmscore:millis", 2000L);
}
