/*
 * Declares content-fetching flags with registry keys and defaults: fetching enabled, length and
 * age weights 1, minimum content length 11, fingerprint number 10, sleep_sec 10.
 */
package app.ads;

public final class ContentFlags {
  public static final Flag contentFetchingEnabled = Flag.ofBoolean("gads:enable_content_fetching", true);
  
  public static final Flag contentLengthWeight = Flag.ofLong("gads:content_length_weight", 1L);
  
  public static final Flag contentAgeWeight = Flag.ofLong("gads:content_age_weight", 1L);
  
  public static final Flag minContentLength = Flag.ofLong("gads:min_content_len", 11L);
  
  public static final Flag fingerprintNumber = Flag.ofLong("gads:fingerprint_number", 10L);
  
  public static final Flag sleepSeconds = Flag.ofLong("gads:sleep_sec", 10L);
}
