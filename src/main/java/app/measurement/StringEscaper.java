/*
 * Renders a ByteString as text. It escapes double quote, single quote and backslash with a
 * backslash, and turns bytes that reach the default branch outside 32 to 126 into three-digit
 * octal escapes.
 */
package app.measurement;

import app.ads.ByteString;

public final class StringEscaper {
    public static String escapeBytes(ByteString byteString) {
        // The capacity starts at the byte count, which is the output length when no byte needs
        // escaping.
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            // A negative value also takes the octal branch through byteAt < 32, and the masks
            // below keep only its low eight bits.
            int byteAt = byteString.byteAt(i);
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != 92) {
                        switch (byteAt) {
                            case 7:
                                sb.append("");
                                break;
                            case 8:
                                sb.append("");
                                break;
                            case 9:
                                sb.append("");
                                break;
                            case 10:
                                sb.append("");
                                break;
                            case 11:
                                sb.append("");
                                break;
                            case 12:
                                sb.append("");
                                break;
                            case 13:
                                sb.append("");
                                break;
                            default:
                                // non-printable bytes become a three-digit octal escape
                                if (byteAt < 32 || byteAt > 126) {
                                    sb.append('\\');
                                    // Each digit is a masked group of bits plus 48, the code of
                                    // '0': first the top two bits, then the middle three, then the
                                    // low three. For -1 the groups are 3, 7 and 7, giving \377.
                                    sb.append((char) (((byteAt >>> 6) & 3) + 48));
                                    sb.append((char) (((byteAt >>> 3) & 7) + 48));
                                    // Storing the last digit back in byteAt lets the shared append
                                    // below write it, while printable bytes reach that same append
                                    // unchanged.
                                    byteAt = (byteAt & 7) + 48;
                                }
                                sb.append((char) byteAt);
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
