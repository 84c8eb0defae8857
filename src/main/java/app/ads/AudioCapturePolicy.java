/*
 * Applies an allowed-capture policy value to an AudioAttributes builder in place.
 */
package app.ads;

import android.media.AudioAttributes;

public final class AudioCapturePolicy {
   public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
      builder.setAllowedCapturePolicy(policy);
   }
}
