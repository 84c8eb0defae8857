/*
 * IllegalStateException that keeps the Timeline it was built with in its cause field.
 */
package app.ads;

public final class PlaybackStateException extends IllegalStateException {

  public final Timeline cause;

  public PlaybackStateException(Timeline cause, int index, long positionUs) {
    this.cause = cause;
  }
}
