package app.ads;

import java.util.Locale;

/** Builds codec strings and start-code prefixed NAL units for the readers. */
public final class CodecSpecificDataUtil {
    private CodecSpecificDataUtil() {
    }

    /** "avc1." with the profile, constraint flags and level in two hex digits each. */
    public static String buildAvcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format(Locale.US, "avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc);
    }

    /** The start code 00 00 00 01 followed by length bytes of data from offset. */
    public static byte[] buildNalUnit(byte[] data, int offset, int length) {
        byte[] startCode = NalUnitUtil.nalStartCode;
        byte[] nalUnit = new byte[startCode.length + length];
        System.arraycopy(startCode, 0, nalUnit, 0, startCode.length);
        System.arraycopy(data, offset, nalUnit, startCode.length, length);
        return nalUnit;
    }
}
