/*
 * Seeks within a transport stream through TsPacketReader and SeekerBase, and offers a helper that
 * reads a big-endian int from a byte array.
 */
package app.ads;

public final class TransportStreamReader extends SeekerBase {
    public TransportStreamReader(StreamSource streamSource, long duration, long length) {
        super(new SeekMapFactory(), new TsPacketReader(streamSource, null), duration, 0L, duration + 1L, 0L, length, 188L, 1000);
    }

    public static int readBigEndianInt(byte[] bArr, int i) {
        // Joins four bytes, most significant first, masking each with 255 to stop sign extension;
        // bytes 00 00 01 02 give 258. Index i+3 must lie within the array.
        return ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8) | (bArr[i + 3] & 255);
    }
}
