/*
 * Parses one PES packet header from a ParsableByteArray, then hands the rest of the packet to an
 * elementary stream reader. The first three bytes give the PTS and DTS flags and the header data
 * length. The header data goes into a 64-byte bit buffer, and the 33-bit PTS (plus a DTS once) is
 * decoded and passed through TimestampAdjuster. The payload reader gets packetStarted, consume and
 * packetFinished in that order. seek re-arms the one-time DTS step and forwards the seek.
 */
package app.ads;

public final class PesReader {
    public final ElementaryStreamReader payloadReader;
    public final TimestampAdjuster timestampAdjuster;
    public final ByteBufferHolder headerBits;

    public boolean dtsFlag;
    public boolean ptsFlag;
    public boolean hasPendingTimestamp;

    public PesReader(ElementaryStreamReader payloadReader, TimestampAdjuster timestampAdjuster) {
        this.payloadReader = payloadReader;
        this.timestampAdjuster = timestampAdjuster;
        this.headerBits = new ByteBufferHolder(new byte[64], 64);
    }

    public final void consume(ParsableByteArray ke) throws RetryableIOException {
        // The first 8 bits are skipped, then the PTS and DTS flag bits are read, 6 more bits are
        // skipped, and 8 bits give the header data length.
        ke.readBytes(headerBits.data, 0, 3);
        headerBits.setPosition(0);
        headerBits.skipBits(8);
        ptsFlag = headerBits.readBit();
        dtsFlag = headerBits.readBit();
        headerBits.skipBits(6);
        int extendedHeaderLength = headerBits.readBits(8);
        // headerBits holds at most 64 bytes, and extra header bytes go to a throwaway array so the
        // payload starts in the right place. For example, a length of 70 reads 64 bytes and then
        // discards 6.
        int headerBytesToRead = Math.min(extendedHeaderLength, headerBits.data.length);
        ke.readBytes(headerBits.data, 0, headerBytesToRead);
        int remainingHeaderBytes = extendedHeaderLength - headerBytesToRead;
        if (remainingHeaderBytes > 0) {
            ke.readBytes(new byte[remainingHeaderBytes], 0, remainingHeaderBytes);
        }
        headerBits.setPosition(0);
        long pesTimeUs = 0;
        if (ptsFlag) {
            headerBits.skipBits(4);
            // The timestamp is split 3+15+15 with a marker bit after each part, after a 4-bit
            // prefix. The long cast before the shift by 30 keeps the top bits. For example, parts
            // 1, 0 and 5 give 1073741829.
            long pts = (long) headerBits.readBits(3) << 30;
            headerBits.skipBits(1);
            pts |= (headerBits.readBits(15) << 15);
            headerBits.skipBits(1);
            pts |= headerBits.readBits(15);
            headerBits.skipBits(1);
            // DTS is decoded only for the first packet after construction or seek. Its adjusted
            // value is discarded but goes to the adjuster before the PTS does.
            if (!hasPendingTimestamp && dtsFlag) {
                headerBits.skipBits(4);
                long dtsMsb = (long) headerBits.readBits(3) << 30;
                headerBits.skipBits(1);
                long dtsMid = headerBits.readBits(15) << 15;
                headerBits.skipBits(1);
                long dts = dtsMsb | dtsMid | headerBits.readBits(15);
                headerBits.skipBits(1);
                timestampAdjuster.adjustTimestamp(dts);
                hasPendingTimestamp = true;
            }
            pesTimeUs = timestampAdjuster.adjustTimestamp(pts);
        }
        // Without a PTS flag, the payload starts at time 0.
        payloadReader.packetStarted(pesTimeUs, 4);
        payloadReader.consume(ke);
        payloadReader.packetFinished();
    }

    public final void seek() {
        hasPendingTimestamp = false;
        payloadReader.seek();
    }
}
