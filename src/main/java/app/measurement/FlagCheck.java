/*
 * Contract for two boolean feature checks, one on the client side and one on the service side.
 */
package app.measurement;

public interface FlagCheck {
    boolean isClientEnabled();

    boolean isServiceEnabled();
}
