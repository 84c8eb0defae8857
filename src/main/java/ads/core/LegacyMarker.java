/*
 * Deprecated empty marker interface with no methods, used only as a tag.
 */
package ads.core;

@Deprecated
public interface LegacyMarker {}
