/*
 * Declares one string flag, gads:pan:experiment_id, with an empty default.
 */
package app.ads;

public final class PanFlags {
  public static final Flag panExperimentId = Flag.ofString("gads:pan:experiment_id", "");
}
