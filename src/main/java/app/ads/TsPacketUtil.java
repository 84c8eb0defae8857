package app.ads;

/** Helpers for 188-byte MPEG transport stream packets. */
public final class TsPacketUtil {
    private static final int SYNC_BYTE = 0x47;
    private static final int PACKET_SIZE = 188;

    private TsPacketUtil() {
    }

    /**
     * The first position in [start, limit) holding a sync byte that the packets after it confirm
     * (as far as the data reaches); limit when there is none.
     */
    public static int findSyncBytePosition(byte[] data, int start, int limit) {
        for (int position = start; position < limit; position++) {
            if (data[position] == SYNC_BYTE && (position + PACKET_SIZE >= limit || data[position + PACKET_SIZE] == SYNC_BYTE)) {
                return position;
            }
        }
        return limit;
    }

    /**
     * The program clock reference base (90 kHz) of the packet at position when it belongs to pid
     * and carries one; the unset time otherwise.
     */
    public static long parsePcr(ParsableByteArray packet, int position, int pid) {
        packet.setPosition(position);
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        if ((header & 0x800000) != 0 || ((header >> 8) & 0x1FFF) != pid || (header & 0x20) == 0) {
            return -9223372036854775807L; // transport error, another pid, or no adaptation field
        }
        if (packet.readUnsignedByte() < 7 || packet.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        if ((packet.readUnsignedByte() & 0x10) == 0) {
            return -9223372036854775807L; // no PCR flag
        }
        byte[] data = packet.getData();
        int offset = packet.getPosition();
        return ((data[offset] & 0xFFL) << 25) | ((data[offset + 1] & 0xFFL) << 17)
                | ((data[offset + 2] & 0xFFL) << 9) | ((data[offset + 3] & 0xFFL) << 1)
                | ((data[offset + 4] & 0xFFL) >> 7);
    }
}
