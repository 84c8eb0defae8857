/*
 * Implements AdEventListener with an empty body for every callback, so each event it receives is
 * ignored.
 */
package app.ads;

public final class NoOpListener implements AdEventListener {
  @Override
  public final void onClosed() {
  }

  @Override
  public final void onAdFailed() {
  }

  @Override
  public final void onEvent(VersionedService reward, String string, String string2) {
  }

  @Override
  public final void onAdOpened() {
  }

  @Override
  public final void onLoaded() {
  }

  @Override
  public final void onAdLoaded() {
  }
}
