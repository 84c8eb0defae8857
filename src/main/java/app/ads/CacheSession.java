package app.ads;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import ads.client.AdServiceRegistry;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * A lookup in the ad content cache service (CacheServiceProxy): the original URL of a cache URI
 * and the position to read from. The web view client and the cache data source ask the cache
 * with it (ServiceLocator.getEventBus()), and read the URL itself when the cache has nothing.
 */
public final class CacheSession extends AbstractSafeParcelable {
    public String url;
    public long position;
    /** The cache key of the content and the caller's flags. */
    public String key;
    public int flags;
    /** Whether the lookup waits the alternate (longer) timeout. */
    public boolean useAlternateTimeout;

    public CacheSession(String url) {
        this.url = url;
    }

    /**
     * The lookup for a cache URI: one with the scheme that the cacheUriScheme flag names (none by
     * default), carrying the original URL in its "url" query parameter. Null for any other URI.
     */
    public static CacheSession fromUri(Uri uri) {
        String scheme = (String) AdServiceRegistry.getInstance().get(FeatureFlags3.cacheUriScheme);
        if (uri == null || TextUtils.isEmpty(scheme) || !scheme.equals(uri.getScheme()) || uri.isOpaque()) {
            return null;
        }
        String url = uri.getQueryParameter("url");
        return TextUtils.isEmpty(url) ? null : new CacheSession(url);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, url, false);
        SafeParcelWriter.writeLong(dest, 3, position);
        SafeParcelWriter.finishObject(dest, header);
    }
}
