/*
 * Checked exception for a failed audio track write, carrying the error code, the format and the
 * isFormatChange flag, stored as pendingPlayback.
 */
package app.ads;

public final class AudioWriteException2 extends Exception {
    public final boolean pendingPlayback;
    public final int errorCode;
    public final Format format;

    public AudioWriteException2(int errorCode, Format format, boolean isFormatChange) {
        super("AudioTrack write failed: " + errorCode);
        this.pendingPlayback = isFormatChange;
        this.errorCode = errorCode;
        this.format = format;
    }
}
