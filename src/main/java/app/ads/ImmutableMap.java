package app.ads;

import java.util.AbstractMap;

/** A map that cannot change; {@link ImmutableEntrySet} is the entry set of one. */
public abstract class ImmutableMap extends AbstractMap {
}
