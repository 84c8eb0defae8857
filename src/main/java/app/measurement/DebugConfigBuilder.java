/*
 * Builder over a DebugConfig message. Its getters read the current instance directly, and its one
 * setter, setUserId, changes the instance through the static DebugConfig.setUserId. Both
 * constructors start from DebugConfig.getDefaultInstance().
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class DebugConfigBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {

  public DebugConfigBuilder() {
    super(DebugConfig.getDefaultInstance());
  }

  public DebugConfigBuilder(ServiceArgs args) {
    super(DebugConfig.getDefaultInstance());
  }

  public final boolean isDebugEnabled() {
    return ((DebugConfig) instance).isDebugEnabled();
  }

  public final boolean isTrackingEnabled() {
    return ((DebugConfig) instance).isTrackingEnabled();
  }

  public final boolean isSessionEnabled() {
    return ((DebugConfig) instance).isSessionEnabled();
  }

  public final boolean isPersonalized() {
    return ((DebugConfig) instance).isPersonalized();
  }

  public final boolean isCrashReportingEnabled() {
    return ((DebugConfig) instance).isCrashReportingEnabled();
  }

  public final int getEventCount() {
    return ((DebugConfig) instance).getEventCount();
  }

  public final String getSessionId() {
    return ((DebugConfig) instance).getSessionId();
  }

  /**
   * When isBuilt is set, copyOnWrite runs and the flag is cleared before the user id is written.
   * This keeps each write after a build from changing the instance the build returned, and later
   * writes skip the copy.
   */
  public final DebugConfigBuilder setUserId(String wrapper) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    DebugConfig.setUserId((DebugConfig) instance, wrapper);
    return this;
  }
}
