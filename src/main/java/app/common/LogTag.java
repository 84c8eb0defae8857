/*
 * Validates an Android log tag, which may hold at most 23 characters, and stores an optional
 * suffix, turning an empty suffix into null.
 */
package app.common;

public final class LogTag {
    public final String suffix;
    public final String tag;

    public LogTag(String tag) {
        this(tag, null);
    }

    public LogTag(String tag, String suffix) {
        super();
        Preconditions.checkNotNull(tag, "log tag cannot be null");
        Preconditions.checkArgumentFormat(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        // Example: a suffix of "" or null leaves the field null, while "net" is kept.
        if(suffix != null && suffix.length() > 0) {
            this.suffix = suffix;
            return;
        }

        this.suffix = null;
    }
}
