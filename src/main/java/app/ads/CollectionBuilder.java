package app.ads;

/** How the collections of a {@link CollectionFactory} are made. */
public abstract class CollectionBuilder {
}
