/*
 * Three named flags: two booleans that default to false and a long dynamite version that defaults
 * to 0.
 */
package app.ads;

public final class RetrieverFlags {
	public static final Flag adapterEnabledFlag =
			Flag.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);

	public static final Flag dynamiteVersionFlag =
			Flag.ofLong("gads:lite_sdk_retriever:dynamite_version", 0L);

	public static final Flag versionNumberEnabledFlag =
			Flag.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
}
