/*
 * OptionalValue that always reports present and returns the value given at construction. Equality,
 * hash and text form are all based on that value.
 */
package app.measurement;

import app.phenotype.flags.OptionalValue;

public final class PresentOptional extends OptionalValue {

    public final Object value;

    /**
     * The value must be non-null, because equals and hashCode call methods on it.
     */
    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj instanceof PresentOptional) {

            PresentOptional other = (PresentOptional) obj;
            // Only another PresentOptional can be equal, and only when the held values are equal.
            return value.equals(other.value);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed constant is added to the value's hash, so equal values still give equal hashes.
        return 1502476572 + value.hashCode();
    }

    @Override
    public final boolean isPresent() {

        boolean result = (true ? true : false);
        return result;
    }

    @Override
    public final String toString() {

        // Renders in the form Optional.of(x).
        String string = "Optional.of(" + value + ")";

        return string;
    }
}
