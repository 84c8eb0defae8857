/*
 * Final class with no fields or methods, so there is nothing to construct or call.
 */
package app.ads;

public final class RetrieverDefaults {}
