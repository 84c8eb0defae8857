/*
 * Holds no state; its constructor accepts an AdConfig and keeps nothing.
 */
package app.ads;

public final class ConfigHolder3 {

    public ConfigHolder3(AdConfig config) {
    }
}
