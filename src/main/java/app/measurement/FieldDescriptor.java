package app.measurement;

/**
 * A field key of an ImmutableFieldMap; a repeated field's value is a list.
 */
public interface FieldDescriptor {
    boolean isRepeated();
}
