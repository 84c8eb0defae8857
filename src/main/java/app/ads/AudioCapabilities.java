/*
 * Describes which audio encodings an output accepts. It keeps a sorted private copy of encoding
 * ids and checks membership with a binary search. Two shared presets are built once at class load.
 * The channel limit is fixed at 8, so equality and hashing depend only on the encoding set.
 */
package app.ads;

import java.util.Arrays;

public final class AudioCapabilities {
    public static final AudioCapabilities STEREO;
    public static final AudioCapabilities SURROUND;
    public final int maxChannelCount;
    public final int[] supportedEncodings;

    static {
        STEREO = new AudioCapabilities(new int[]{2}, 8);
        SURROUND = new AudioCapabilities(new int[]{2, 5, 6}, 8);
    }

    public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        // Copying before sorting leaves the caller's array unchanged, and later edits to that
        // array cannot break the sorted order binarySearch needs.
        this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
        Arrays.sort(this.supportedEncodings);
        // The channel count is always 8, whatever is passed in.
        this.maxChannelCount = 8;
    }

    public final boolean supportsEncoding(int i) {
        // binarySearch gives correct answers only because the constructor sorted the array; a
        // negative result means the id is absent.
        return Arrays.binarySearch(this.supportedEncodings, i) >= 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
        return Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings);
    }

    public final int hashCode() {
        // The channel count is always 8, so adding it as a constant keeps the hash consistent with
        // equals, which compares only encodings.
        return Arrays.hashCode(this.supportedEncodings) * 31 + 8;
    }

    public final String toString() {
        String arrays = Arrays.toString(this.supportedEncodings);
        StringBuilder stringBuilder = new StringBuilder(arrays.length() + 60);
        stringBuilder.append("AudioCapabilities[maxChannelCount=8, supportedEncodings=");
        stringBuilder.append(arrays);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
