/*
 * Keeps a sample's encryption parameters both in its own fields and in a framework
 * MediaCodec.CryptoInfo, so the two copies stay in step. set writes both copies. On API 24 and
 * above it also passes the block counts to CryptoPatternHolder. addClearBytes grows the clear byte
 * count of the first subsample.
 */
package app.ads;

import android.media.MediaCodec;

import java.util.Objects;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final CryptoPatternHolder frameworkInfoV24;
    public int[] clearSizes;
    public byte[] key;
    public int encryptionMode;
    public int skipBlocks;
    public int numSubSamplesCount;
    public int[] encryptedSizes;
    public byte[] iv;
    public int numSubSamples;

    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // Created only on API 24 and above; set relies on this through requireNonNull.
        frameworkInfoV24 = MediaUtil2.SDK_INT >= 24 ? new CryptoPatternHolder(cryptoInfo, null) : null;
    }

    public final MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return cryptoInfo;
    }

    public final void set(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int type, int cryptoBlocks, int clearBlocks) {
        this.numSubSamplesCount = numSubSamples;
        this.clearSizes = numBytesOfClearData;
        this.encryptedSizes = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        // numSubSamples stores the type (mode) and numSubSamplesCount stores the subsample count;
        // skipBlocks and encryptionMode take cryptBlocks and clearBlocks as passed.
        this.numSubSamples = type;
        this.skipBlocks = cryptoBlocks;
        this.encryptionMode = clearBlocks;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = type;
        if (MediaUtil2.SDK_INT >= 24) {
            Objects.requireNonNull(frameworkInfoV24);
            CryptoPatternHolder.updatePattern(frameworkInfoV24, cryptoBlocks, clearBlocks);
        }
    }

    public final void addClearBytes(int clearBytes) {
        if (clearBytes == 0) {
            return;
        }
        // When no array was set, a one-entry array is created and installed in cryptoInfo too, so
        // both copies share it.
        if (clearSizes == null) {
            clearSizes = new int[1];
            cryptoInfo.numBytesOfClearData = clearSizes;
        }
        clearSizes[0] += clearBytes;
    }
}
