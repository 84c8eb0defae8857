package app.ads;

/** Where a player is in its timeline, as a position discontinuity reports it on each side. */
public final class PositionInfo {
}
