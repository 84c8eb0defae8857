package app.ads;

public final class StringExtractor implements StringConverter {
  public static final StringExtractor INSTANCE = new StringExtractor();

  @Override
  public Object extractString(RemoteService mClient) {
    String session = mClient.getSessionId();
    if (session == null) {
      session = mClient.getGmpAppId();
    }
    return (session == null) ? "" : session;
  }
}
