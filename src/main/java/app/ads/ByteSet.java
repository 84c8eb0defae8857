package app.ads;

import java.util.Set;

/** The set of keys that a ByteSetSupplier collects from its set binding. */
public final class ByteSet {
    public final Set set;

    public ByteSet(Set set) {
        this.set = set;
    }
}
