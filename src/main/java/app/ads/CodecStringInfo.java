package app.ads;

public final class CodecStringInfo {
    public final String codecString;

    public CodecStringInfo(int i, int i2, String str) {
        this.codecString = str;
    }

    /**
     * Returns null for any profile other than 4, 5, 7, 8 or 9.
     */
    public static CodecStringInfo parse(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(2);
        int readUnsignedByte = parsableByteArray.readUnsignedByte();
        int i = readUnsignedByte >> 1;
        // The level spans the low bit of the first byte and the top five bits of the next one
        int readUnsignedByte2 = parsableByteArray.readUnsignedByte() >> 3 | (readUnsignedByte & 1) << 5;
        String str;
        if (i == 4 || i == 5 || i == 7) {
            str = "dvhe";
        } else if (i == 8) {
            str = "hev1";
        } else if (i == 9) {
            str = "avc3";
        } else {
            return null;
        }
        // The profile is always one digit here. Example: profile 8 with level 6 gives
        // "hev1.08.06", and level 12 gives a ".12" suffix.
        return new CodecStringInfo(i, readUnsignedByte2, str + ".0" + i + (readUnsignedByte2 < 10 ? ".0" : ".") + readUnsignedByte2);
    }
}
