package app.ads;

/**
 * The base of the component builders: the two optional inputs every builder takes (a component
 * may be built with either left null), and build, which creates the component from what was set.
 */
public interface ExtensionBase {
    ExtensionBase setFlags(Flags flags);

    ExtensionBase setNamedValue(NamedValue namedValue);

    Object build();
}
