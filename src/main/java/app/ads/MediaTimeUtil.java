/*
 * Holds time conversion helpers and fixed UUID constants, each built from two long halves. Both
 * conversions pass the sentinel -9223372036854775807 through unchanged instead of scaling it.
 */
package app.ads;

import java.util.UUID;

public final class MediaTimeUtil {

  /**
   * 1020 when the SDK level is below 0x17 (23), otherwise 6396.
   */
  public static final int DEFAULT_TIMEOUT_MS = MediaUtil2.SDK_INT < 0x17 ? 1020 : 6396;

  public static final UUID NIL_UUID;

  public static final UUID COMMON_UUID;

  public static final UUID CLEARKEY_UUID;

  public static final UUID WIDEVINE_UUID;

  static {

    NIL_UUID = new UUID(0L, 0L);

    COMMON_UUID = new UUID(1186680826959645954L, -5988876978535335093L);

    CLEARKEY_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    WIDEVINE_UUID = new UUID(-7348484286925749626L, -6083546864340672619L);
  }

  public static long toMicros(long timeMillis) {
    long micros = -9223372036854775807L;
    if (timeMillis != -9223372036854775807L) {
      micros = timeMillis * 1000L;
    }
    return micros;
  }

  /**
   * Division truncates, so 1999 microseconds give 1 millisecond.
   */
  public static long toMillis(long timeMicros) {
    long millis = -9223372036854775807L;
    if (timeMicros != -9223372036854775807L) {
      millis = timeMicros / 1000L;
    }
    return millis;
  }
}
