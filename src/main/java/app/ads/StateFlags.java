package app.ads;

/**
 * Collects pending updates to a {@link PlaybackState} and whether anything changed.
 */
public final class StateFlags {
  public PlaybackState owner;
  public boolean changed;
  public boolean hasPending;
  public boolean hasError;
  public int mode;
  public int offset;
  public int errorCode;

  public StateFlags(PlaybackState currentTimeline) {
    this.owner = currentTimeline;
  }

  public static boolean isChanged(StateFlags flags) {
    return flags.changed;
  }

  public void setOwner(PlaybackState owner) {
    // Any change of owner, compared by reference, sets the flag; nothing in this class clears it.
    changed |= this.owner != owner;
    this.owner = owner;
  }

  public void addOffset(int offset) {
    // The flag is set by any positive count and stays set once set.
    changed |= offset > 0;
    this.offset += offset;
  }

  public void setMode(int discontinuityReason) {
    // A pending mode 5 is overwritten by the next reason; any other pending mode is kept.
    if (hasPending && mode != 5) {
      // While a mode other than 5 is pending, only 5 may be passed, and it is ignored.
      Checks.checkArgument(discontinuityReason == 5);
      return;
    }
    changed = true;
    hasPending = true;
    this.mode = discontinuityReason;
  }

  /**
   * A later error overwrites the earlier code.
   */
  public void setError(int error) {
    changed = true;
    hasError = true;
    this.errorCode = error;
  }
}
