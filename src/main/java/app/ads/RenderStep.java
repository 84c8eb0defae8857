package app.ads;

/** Turns the server's answer to an ad request into the rendered ad (see {@link CachedResourceLoader#render}). */
public interface RenderStep extends Function {
}
