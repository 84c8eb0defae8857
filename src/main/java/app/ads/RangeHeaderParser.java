/*
 * Walks a Metadata entry list for a comment frame carrying a start and end pair and keeps the
 * first acceptable pair in start and end. Both values are read as hexadecimal from the first two
 * groups of RANGE_PATTERN, and -1 in either field means no pair has been recorded yet.
 */
package app.ads;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RangeHeaderParser {
    public static final AdCallback NO_OP = new NoOpCallback();
    public static final Pattern RANGE_PATTERN = Pattern.compile("");
    public int start = -1;
    public int end = -1;

    public final boolean parse(Metadata metadataList) {
        for (int i = 0; i < metadataList.entries.size(); i++) {
            Object dataEntry = metadataList.entries.get(i);
            if (dataEntry instanceof CommentFrame) {
                CommentFrame contentEntry = (CommentFrame) dataEntry;
                String str = contentEntry.description;
                String str2 = contentEntry.text;
                // Frames whose description fails this check are skipped, and so are frames whose
                // text has no match.
                if ("".equals(str)) {
                    Matcher matcher = RANGE_PATTERN.matcher(str2);
                    if (matcher.find()) {
                        try {
                            // Parsed in base 16, so the text 10 gives 16; a group that is not
                            // valid hex throws NumberFormatException and the scan moves on to the
                            // next entry.
                            int parseInt = Integer.parseInt(matcher.group(1), 16);
                            int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                            // Accepted if either value is positive: 0 and 0 is rejected and
                            // scanning goes on, while 10 and 0 stores start 16 and end 0.
                            if (parseInt > 0 || parseInt2 > 0) {
                                this.start = parseInt;
                                this.end = parseInt2;
                                return true;
                            }
                        } catch (NumberFormatException unused) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
        // Without an accepted pair, start and end keep what they held before, including a pair
        // from an earlier call.
        return false;
    }

    /**
     * True only when neither field is -1, so a fresh parser reports false until parse accepts a
     * pair.
     */
    public final boolean hasRange() {
        return (this.start == -1 || this.end == -1) ? false : true;
    }
}
