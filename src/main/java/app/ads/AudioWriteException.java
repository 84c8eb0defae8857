/*
 * Checked exception for a failed AudioTrack write; the given integer code is added to the message.
 */
package app.ads;

public final class AudioWriteException extends Exception {
    public AudioWriteException(int i) {
        super("AudioTrack write failed: " + i);
    }
}
