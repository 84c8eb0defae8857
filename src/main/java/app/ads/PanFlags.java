package app.ads;

public final class PanFlags {
  /**
   * String flag holding the pan experiment id.
   */
  public static final FlagValue2 panExperimentId = FlagValue2.createString("gads:pan:experiment_id", "");
}
