package app.ads;

/**
 * The remote creator the ad client's service locator holds for this kind of object (AdBackend);
 * nothing in the client asks it for one yet.
 */
public final class RewardedAdCreator {
}
