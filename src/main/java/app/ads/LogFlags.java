/*
 * Holds one boolean flag under the given key, off by default.
 */
package app.ads;

public final class LogFlags {
    public static final Flag verboseLogging = Flag.ofBoolean("gads:log:verbose_enabled", false);
}
