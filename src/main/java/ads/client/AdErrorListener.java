package ads.client;

/** Told of an ad error. */
public interface AdErrorListener {
    void onAdError(AdErrorParcel error);
}
