/*
 * Empty implementation of LegacyMarker; it adds no state or behaviour.
 */
package ads.core;

public final class LegacyMarkerImpl implements LegacyMarker {}
