/*
 * Holder whose constructor accepts a ServiceArgs and keeps nothing from it.
 */
package app.measurement;

public final class ConfigLoader {
    public ConfigLoader(ServiceArgs configReader) {
    }
}
