package app.measurement;

/** Marks a component type. */
public interface ComponentMarker {
}
