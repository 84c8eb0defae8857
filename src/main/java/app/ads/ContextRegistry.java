package app.ads;

/** Keeps the request contexts of the loaded ads; a released {@link RequestContext} leaves it. */
public interface ContextRegistry {
    void unregister(RequestContext context);
}
