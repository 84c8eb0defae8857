/*
 * Mutable holder of five boolean flags, all false until set. Instance setters return this for
 * chaining, and static getters read the instance passed in.
 */
package app.ads;

/** A set of boolean request flags with chainable setters. */
public final class RequestFlags {

  public boolean fullscreen;
  public boolean looping;
  public boolean muted;
  public boolean closeable;
  public boolean visible;

  /**
   * The static getters take the instance as an argument; passing null throws NullPointerException.
   */
  public static boolean isFullscreen(RequestFlags flags) {
    return flags.fullscreen;
  }

  public static boolean isVisible(RequestFlags flags) {
    return flags.visible;
  }

  public static boolean isLooping(RequestFlags flags) {
    return flags.looping;
  }

  public static boolean isCloseable(RequestFlags flags) {
    return flags.closeable;
  }

  public static boolean isMuted(RequestFlags flags) {
    return flags.muted;
  }

  /**
   * Each setter overwrites the earlier value, so the last call for a flag wins.
   */
  public final RequestFlags fullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
    return this;
  }

  public final RequestFlags muted(boolean mute) {
    this.muted = mute;
    return this;
  }

  public final RequestFlags looping(boolean loop) {
    this.looping = loop;
    return this;
  }

  public final RequestFlags visible(boolean visible) {
    this.visible = visible;
    return this;
  }

  /** Enables the closeable flag; the argument is ignored. */
  public final RequestFlags closeable(boolean close) {
    this.closeable = true;
    return this;
  }
}
