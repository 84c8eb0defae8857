/*
 * Fluent builder contract: setters return the builder so calls chain until build.
 */
package app.ads;

public interface Builder3 {

	Builder3 setName(String n);

	Builder3 setLimit(long t);

	ProviderPair2 build();
}
