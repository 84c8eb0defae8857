package app.ads;

/**
 * Flag keys with their defaults: both switches off, version 0.
 */
public final class RetrieverFlags {
	public static final FlagValue2 adapterEnabledFlag =
			FlagValue2.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);

	public static final FlagValue2 dynamiteVersionFlag =
			FlagValue2.ofLong("gads:lite_sdk_retriever:dynamite_version", 0L);

	public static final FlagValue2 versionNumberEnabledFlag =
			FlagValue2.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
}
