package app.ads;

/** The loader that {@link AdLoaderBuilder#build()} creates. */
public interface BuiltAdLoader {
}
