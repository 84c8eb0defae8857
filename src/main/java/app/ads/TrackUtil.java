package app.ads;

import android.text.TextUtils;

import java.util.Locale;

/** The rules by which track selection scores a track. */
public final class TrackUtil {
    private static final SortOrder VALUE_ORDER = SortOrder.from((first, second) -> {
        int a = (Integer) first;
        int b = (Integer) second;
        // -1 (unknown) orders before every known value.
        return a == -1 ? (b == -1 ? 0 : -1) : (b == -1 ? 1 : Integer.compare(a, b));
    });
    private static final SortOrder NO_ORDER = SortOrder.from((first, second) -> 0);

    private TrackUtil() {
    }

    /** The lower-case language tag with '-' separators, or null for none or "und". */
    public static String normalizeLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String normalized = language.replace('_', '-').toLowerCase(Locale.ROOT);
        return normalized.equals("und") ? null : normalized;
    }

    /**
     * Whether a renderer's support flags (the low three bits: 4 handled, 3 exceeds capabilities)
     * allow the track.
     */
    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int support = formatSupport & 7;
        return support == 4 || (allowExceedsCapabilities && support == 3);
    }

    /**
     * How well the format's language matches the one asked for: 4 the same tag, 3 one tag
     * extends the other, 2 the same primary language, 1 a format without language when that is
     * allowed, 0 otherwise.
     */
    public static int getMatchScore(Format format, String language, boolean allowUndeterminedFormatLanguage) {
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        String query = normalizeLanguage(language);
        String own = normalizeLanguage(format.language);
        if (query == null || own == null) {
            return allowUndeterminedFormatLanguage && own == null ? 1 : 0;
        }
        if (own.startsWith(query) || query.startsWith(own)) {
            return 3;
        }
        return own.split("-", 2)[0].equals(query.split("-", 2)[0]) ? 2 : 0;
    }

    /** Orders format values (channel count, sample rate, bitrate) with unknown first. */
    public static SortOrder getOrder() {
        return VALUE_ORDER;
    }

    /** An order in which all values are equal. */
    public static SortOrder getNullOrdering() {
        return NO_ORDER;
    }
}
