/*
 * Collects a name and a long value, then builds a ProviderPairImpl from them plus the store and
 * factory given at construction.
 */
package app.ads;

import java.util.Objects;

public final class EntryBuilder implements Builder3 {
    public final AppComponent7 store;
    public final ProviderFactory factory;
    public String name;
    public Long timestamp;

    public EntryBuilder(AppComponent7 store, ProviderFactory factory, ReservedHolderA reserved) {
        this.store = store;
        this.factory = factory;
    }

    @Override
    public final Builder3 setName(String name) {
        // A null name throws NullPointerException here rather than at build time.
        this.name = (String) Objects.requireNonNull(name);
        return this;
    }

    @Override
    public final Builder3 setLimit(long limit) {
        this.timestamp = Long.valueOf(limit);
        return this;
    }

    @Override
    public final ProviderPair2 build() {
        // A setter that was never called leaves its field null when Checks.checkType sees it.
        Checks.checkType(this.timestamp, Long.class);
        Checks.checkType(this.name, String.class);
        return new ProviderPairImpl(this.store, this.factory, this.timestamp, this.name, null);
    }
}
