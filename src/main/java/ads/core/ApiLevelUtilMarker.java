package ads.core;

/** Selects {@link ApiLevelUtil}'s constructor for the subclasses that pass it. */
public final class ApiLevelUtilMarker {
}
