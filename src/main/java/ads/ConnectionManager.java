package ads;

/**
 * The ad client's settings loader (ServiceLocator.getSettings()). MobileAdsManager's load call,
 * with the request and response types it needs, comes in with MobileAdsManager.
 */
public final class ConnectionManager {
}
