package app.ads;

/** Told of an error by its name. */
public interface ErrorListener {
    void onError(String error);
}
