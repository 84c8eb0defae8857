/*
 * Logging contract with typed key-value methods and access to a configuration of type U.
 */
package analytics;

public interface Logger2<U extends Config2> {

    void logDebug(String key, String value);

    void logError(String key, int value);

    void logInfo(String key, String value);

    U getConfig();

    void logFlag(String key, boolean flag);
}
