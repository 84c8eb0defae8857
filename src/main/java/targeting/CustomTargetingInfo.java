package targeting;

/**
 * The custom targeting an ad request carries; the builder and the request hold it as it is given.
 */
public final class CustomTargetingInfo {
}
