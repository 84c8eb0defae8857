/*
 * Builder that collects providers under the key "Network" and wraps the collected entries in a
 * ProviderMap.
 */
package app.ads;

public final class NetworkBuilder extends BaseBuilder {
    public NetworkBuilder(int i, BuilderToken token) {
        super(1);
    }

    public final ProviderMap build() {
        return new ProviderMap(entries, null);
    }

    public final NetworkBuilder withNetwork(Object object, Provider2 provider) {
        super.add("Network", provider);
        return this;
    }
}
