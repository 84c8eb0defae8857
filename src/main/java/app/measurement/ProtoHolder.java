/*
 * Mutable holder for a tag, an object value and a long value, bound at construction to an
 * ExtensionRegistryLite that must not be null.
 */
package app.measurement;

import app.ads.ExtensionRegistryLite;

import java.util.Objects;

public final class ProtoHolder {

    public int tag;
    public Object value;
    public long longValue;
    public final ExtensionRegistryLite parser;

    public ProtoHolder(ExtensionRegistryLite parser) {
        // A null registry throws NullPointerException here, before any field is set.
        Objects.requireNonNull(parser);
        this.parser = parser;
    }
}
