package app.ads;

import app.nativead.AdRequest;

/** The icon asset of a native ad as the app sees it, over the ad's binder of it. */
public final class IconWrapper extends AdRequest.AdRequestListener {
    public final AdInfo delegate;

    public IconWrapper(AdInfo delegate) {
        this.delegate = delegate;
    }
}
