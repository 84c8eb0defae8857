package app.ads;

/** Starts the builder of an ad component for a request's config (see {@link PrefetchLoader}). */
public interface ComponentBuilderFactory {
    ExtensionBase newComponentBuilder(ConfigValue config);
}
