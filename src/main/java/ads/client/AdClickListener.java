package ads.client;

/** Told of a click on the ad. */
public interface AdClickListener {
    void onAdClicked();
}
