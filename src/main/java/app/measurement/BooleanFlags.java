/*
 * Declares two boolean queries: whether a value is present and whether a flag is enabled.
 */
package app.measurement;

public interface BooleanFlags {
    boolean hasValue();
    
    boolean isEnabledFlag();
}
