/*
 * Declares three boolean queries on a flag: default, enabled and locked.
 */
package app.measurement;

public interface Flags {
    boolean isDefault();

    boolean isEnabled();

    boolean isLocked();
}
