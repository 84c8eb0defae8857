package app.ads;

/**
 * Maps the enum fields of {@link PlaybackStats}, stored as wire numbers, to their Java values,
 * which count from 1 for number 0.
 */
public final class ProtoHelper {
    private ProtoHelper() {
    }

    /** The value for a wire number, or 0 for a negative number. */
    public static int decodeValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
