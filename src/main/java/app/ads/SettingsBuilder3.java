/*
 * Builder for SignalSettings that starts from its default instance. If a build has happened, each
 * setter first calls copyOnWrite and clears isBuilt, then passes its value to the matching static
 * SignalSettings setter and returns the builder. The Placeholder6 argument of the second
 * constructor is ignored.
 */
package app.ads;

public final class SettingsBuilder3 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
  public final SettingsBuilder3 setLimit(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SignalSettings.setLimit((SignalSettings) instance, i);
    return this;
  }

  public final SettingsBuilder3 setEnabled(boolean b) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SignalSettings.setEnabled((SignalSettings) instance, b);
    return this;
  }

  public SettingsBuilder3() {
    super(SignalSettings.getDefaultInstance());
  }

  public SettingsBuilder3(Placeholder6 placeholder6) {
    super(SignalSettings.getDefaultInstance());
  }
}
