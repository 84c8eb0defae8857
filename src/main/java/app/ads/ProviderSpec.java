package app.ads;

/** What a {@link ClassProvider} builds its objects from. */
public interface ProviderSpec {
}
