package app.ads;

import android.media.AudioAttributes;

import java.lang.reflect.Method;

/**
 * Helper for setting the audio spatialization behavior through reflection.
 */
public final class AudioSpatializationHelper {

    /**
     * Sets audio spatialization behavior on the provided AudioAttributes.Builder.
     * Failures are ignored.
     *
     * @param builder  the AudioAttributes.Builder to configure
     * @param behavior the spatialization behavior value
     */
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        try {
            Class<?> audioAttrClass = builder.getClass();
            Method setSpatializationBehaviorMethod = audioAttrClass.getMethod(
                    "setSpatializationBehavior", int.class);
            setSpatializationBehaviorMethod.invoke(builder, Integer.valueOf(behavior));
        } catch (Exception ignored) {
        }
    }
}
