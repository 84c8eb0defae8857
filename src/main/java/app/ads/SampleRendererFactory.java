/*
 * Static helper that builds a DefaultPlaybackController from the given sessions, track selector
 * and load controller, with null as the fourth argument.
 */
package app.ads;

public final class SampleRendererFactory {

  public static PlaybackController createRenderers(
      final PlayerSession[] list,
      final TrackSelector trackSelector,
      final LoadController loadControl) {
    return new DefaultPlaybackController(list, trackSelector, loadControl, null);
  }
}
