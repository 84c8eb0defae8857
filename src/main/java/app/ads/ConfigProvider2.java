/*
 * Provider that reads settings from its Settings4 source on every call, through both the untyped
 * get and the typed getSettings.
 */
package app.ads;

public final class ConfigProvider2 implements Provider3 {

  public final Settings4 source;

  public ConfigProvider2(Settings4 source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return source.getSettings();
  }

  public final ConfigValue getSettings() {
    return source.getSettings();
  }
}
