package app.ads;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Objects;

/** Small helpers of the media code. */
public final class MediaUtil2 {
    /** The platform version the code runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private MediaUtil2() {
    }

    /** Equal when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** An empty array, for byte buffers that hold nothing yet. */
    public static final byte[] PADDING = new byte[0];

    /** The quotient rounded up, for a positive divisor. */
    public static int divideCeil(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** The value, moved into [min, max]. */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The value, moved into [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** A long from its high and low 32 bits. */
    public static long toLong(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    /** timestamp * multiplier / divisor, without overflowing where the factors allow. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return (long) (timestamp * ((double) multiplier / divisor));
    }

    /**
     * The index of the last element below value in a sorted array, or with inclusive of the first
     * element equal to it when there is one. Without an element below, -1, or 0 with stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // low is now the first index whose element is at least value.
        int index = inclusive && low < array.length && array[low] == value ? low : low - 1;
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** CRC-8 with the polynomial x^8 + x^2 + x + 1 over data[start, end), from the given value. */
    public static int crc8(byte[] data, int start, int end, int initialValue) {
        int crc = initialValue;
        for (int i = start; i < end; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }

    /** The simple class names of the objects, separated by ", ". */
    public static String getSimpleClassNames(Object[] objects) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            names.append(i > 0 ? ", " : "").append(objects[i].getClass().getSimpleName());
        }
        return names.toString();
    }

    /** The BCP 47 tag of the locale, as the captioning settings give it. */
    public static String getLocaleLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** The language tags of the system's locales, the preferred first. */
    public static String[] getSystemLanguageCodes() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        String[] codes = new String[locales.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = getLocaleLanguageTag(locales.get(i));
        }
        return codes;
    }

    /**
     * Whether the encoding is PCM that keeps more than 16 bits: 24-bit (0x20000000), 32-bit
     * (0x30000000) or float (4).
     */
    public static boolean isEncodingSupported(int encoding) {
        return encoding == 536870912 || encoding == 805306368 || encoding == 4;
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** Whether the AudioFormat encoding is linear PCM (8, 16, 24 or 32 bit, or float). */
    public static boolean isLinearPcm(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 21 || encoding == 22 || encoding == 4 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368;
    }

    /** The media duration that plays out in the given time at the speed. */
    public static long mediaDurationForPlayout(long playoutDurationUs, float speed) {
        return speed == 1.0f ? playoutDurationUs : Math.round(playoutDurationUs * (double) speed);
    }

    /** The time the media duration takes to play out at the speed. */
    public static long playoutDurationForMedia(long mediaDurationUs, float speed) {
        return speed == 1.0f ? mediaDurationUs : Math.round(mediaDurationUs / (double) speed);
    }
}
