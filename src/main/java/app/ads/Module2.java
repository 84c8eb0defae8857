package app.ads;

/**
 * A module of the component graph that holds no state, so one shared instance serves every
 * component (see {@link AdLoaderSingleton}).
 */
public interface Module2 {
}
