package ads.client;

/**
 * The app's listener for clicks on an ad.
 */
public interface AdClickListener {
    void onAdClicked();
}
