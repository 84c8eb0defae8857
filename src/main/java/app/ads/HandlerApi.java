package app.ads;

/**
 * A handler made by a {@link HandlerFactoryApi}.
 */
public interface HandlerApi {
}
