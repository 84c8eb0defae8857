/*
 * Keeps the given Session2 in a final field for later access.
 */
package app.ads;

public final class SessionHolder {
  public final Session2 session;

  public SessionHolder(Session2 session, byte[] cookieBytes) {
    this.session = session;
  }
}
