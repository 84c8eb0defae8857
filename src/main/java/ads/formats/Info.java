package ads.formats;

import adsapi.VideoOptions;

/** The native ad options a publisher asks for, as the request parcel reads them. */
public interface Info {
    boolean isEnabled();

    int getCount();

    boolean isActive();

    int getMode();

    VideoOptions getConfig();

    boolean isStrict();

    int getLimit();
}
