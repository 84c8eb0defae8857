package app.phenotype.flags;

import java.util.regex.Pattern;

/**
 * The spellings of true and false in flag values.
 */
public final class ClientTracker {
    public static final Pattern DEBUG_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);
}
