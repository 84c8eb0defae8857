package app.ads;

/**
 * One of the roles of an ad host (ActivityAdHost); nothing is called through it by itself.
 */
public interface Lifecycle {
}
