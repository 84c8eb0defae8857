package app.ads;

/**
 * The settings of the installed mediation adapters; InstalledAdapterDataBinder is given them
 * beside the adapter data but does not keep them.
 */
public final class AdapterSettings {
}
