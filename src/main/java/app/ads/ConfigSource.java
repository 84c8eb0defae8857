/*
 * Supplies a Config through its single method, config().
 */
package app.ads;

public interface ConfigSource {
    Config config();
}
