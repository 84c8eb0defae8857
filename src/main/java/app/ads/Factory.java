package app.ads;

/** The type of the shared stateless singletons (DefaultFactory, NullFactory, DefaultInstance, AdGroupCreator, Converters). */
public interface Factory {
}
