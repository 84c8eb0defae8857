/*
 * Picks the client's current screen id, else its GMP app id, and returns an empty string when both
 * are null, so the result is never null.
 */
package app.ads;

public final class StringExtractor implements StringConverter {
  public static final StringExtractor INSTANCE = new StringExtractor();

  @Override
  public Object convert(RemoteService mClient) {
    String session = mClient.getCurrentScreenId();
    if (session == null) {
      session = mClient.getGmpAppId();
    }
    return (session == null) ? "" : session;
  }
}
