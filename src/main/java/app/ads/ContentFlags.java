package app.ads;

/**
 * Each flag pairs a gads key with its default. Content fetching is on, both weights are 1, the
 * minimum length is 11, the fingerprint number is 10 and sleep is 10 seconds.
 */
public final class ContentFlags {
  public static final FlagValue2 contentFetchingEnabled = FlagValue2.createBoolean("gads:enable_content_fetching", true);
  
  public static final FlagValue2 contentLengthWeight = FlagValue2.createLong("gads:content_length_weight", 1L);
  
  public static final FlagValue2 contentAgeWeight = FlagValue2.createLong("gads:content_age_weight", 1L);
  
  public static final FlagValue2 minContentLength = FlagValue2.createLong("gads:min_content_len", 11L);
  
  public static final FlagValue2 fingerprintNumber = FlagValue2.createLong("gads:fingerprint_number", 10L);
  
  public static final FlagValue2 sleepSeconds = FlagValue2.createLong("gads:sleep_sec", 10L);
}
