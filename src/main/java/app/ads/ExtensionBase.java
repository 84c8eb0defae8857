package app.ads;

/** The base of the component builders: build creates the component from what was set. */
public interface ExtensionBase {
    Object build();
}
