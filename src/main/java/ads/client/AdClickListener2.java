package ads.client;

/**
 * The orientation an app-open ad is requested for, as AdLoader3 sets it on the ad: 1 portrait,
 * 2 landscape, any other value none given.
 */
public final class AdClickListener2 {
    public final int type;

    public AdClickListener2(int type) {
        this.type = type;
    }
}
