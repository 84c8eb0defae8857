/*
 * Collects object-to-provider pairs through the base builder. Build wraps the collected entries in
 * a ProviderMap.
 */
package app.ads;

public final class ListBuilder2 extends BaseBuilder {

    /**
     * Only size reaches the base builder; the token is unused.
     */
    public ListBuilder2(int size, BuilderToken token) {
        super(size);
    }

    /**
     * Returns a {@link ProviderMap} over the added values.
     */
    public final ProviderMap build() {
        return new ProviderMap(this.entries, null);
    }

    public final ListBuilder2 put(Object obj, Provider2 provider) {
        super.add(obj, provider);
        return this;
    }
}
