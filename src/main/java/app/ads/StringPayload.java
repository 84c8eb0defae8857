package app.ads;

/** {@link Configurer} that includes a {@link String}. */
public final class StringPayload implements Configurer {

  public final String value;

  public StringPayload(String value) {
    this.value = value;
  }

  @Override
  public final void configure(RemoteService rsaSettingsBuilder) {
    rsaSettingsBuilder.endSession(this.value);
  }
}
