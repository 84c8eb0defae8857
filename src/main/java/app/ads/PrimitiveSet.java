package app.ads;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * The primitives of a set of keys of one primitive class, each with the prefix its outputs carry,
 * and the primary one, which makes new outputs.
 */
public final class PrimitiveSet {
    /** One key's primitive and output prefix (empty for a raw key). */
    public static final class Entry {
        public final Object primitive;
        public final byte[] prefix;

        public Entry(Object primitive, byte[] prefix) {
            this.primitive = primitive;
            this.prefix = prefix;
        }

        public Object getPrimitive() {
            return primitive;
        }

        public byte[] getPrefix() {
            return prefix;
        }
    }

    public final Entry primary;
    public final List<Entry> entries;

    public PrimitiveSet(Entry primary, List<Entry> entries) {
        this.primary = primary;
        this.entries = entries;
    }

    public Entry getPrimary() {
        return primary;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** The set as one primitive of the given class, by the wrapper registered for that class. */
    public Object getPrimitive(Class primitiveClass) throws GeneralSecurityException {
        return Registry.wrap(this, primitiveClass);
    }
}
