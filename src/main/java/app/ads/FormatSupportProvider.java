/*
 * Rates support for a Format as an int; NO_OP and the deprecated LEGACY_DEFAULT share one
 * NonNullChecker.
 */
package app.ads;

public interface FormatSupportProvider {
    public static final FormatSupportProvider NO_OP = new NonNullChecker();

    @Deprecated
    public static final FormatSupportProvider LEGACY_DEFAULT = NO_OP;

    int getFormatSupport(Format format);
}
