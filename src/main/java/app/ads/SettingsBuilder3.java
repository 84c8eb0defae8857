package app.ads;

public final class SettingsBuilder3 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
  public final SettingsBuilder3 setLimit(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SettingsMessage3.setLimit((SettingsMessage3) instance, i);
    return this;
  }

  public final SettingsBuilder3 setEnabled(boolean b) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SettingsMessage3.setEnabled((SettingsMessage3) instance, b);
    return this;
  }

  public SettingsBuilder3() {
    super(SettingsMessage3.getDefaultInstance());
  }

  public SettingsBuilder3(Placeholder6 placeholder6) {
    super(SettingsMessage3.getDefaultInstance());
  }
}
