package app.ads;

/** A configuration value together with its package request. */
public final class TokenConfigPair {

  public final ConfigValue config;

  public final PackageRequest token;

  public TokenConfigPair(ConfigValue config, PackageRequest token) {
    this.config = config;
    this.token = token;
  }
}
