/*
 * Checked exception whose message carries the sample rate, channel count and encoding of a format
 * that was not handled.
 */
package app.ads;

public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(int sampleRateHz, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRateHz + "" + channelCount + " channels in encoding " + encoding);
    }
}
