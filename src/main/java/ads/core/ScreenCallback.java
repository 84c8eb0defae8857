package ads.core;

/**
 * What a ScreenStateReceiver is made for; it reports to its DebugHelper only.
 */
public interface ScreenCallback {
}
