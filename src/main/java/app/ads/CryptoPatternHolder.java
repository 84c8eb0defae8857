/*
 * Keeps one MediaCodec encryption pattern tied to a CryptoInfo, so the pattern can be changed and
 * reapplied without allocating a new one. The pattern starts at zero encrypted and zero skipped
 * blocks.
 */
package app.ads;

import android.media.MediaCodec;

public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo, PatternOptions patternOptions) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void updatePattern(CryptoPatternHolder holder, int i, int i2) {
        // i is the number of encrypted blocks and i2 the number of skipped blocks. The pattern is
        // handed to cryptoInfo again after each change.
        holder.pattern.set(i, i2);
        holder.cryptoInfo.setPattern(holder.pattern);
    }
}
