package app.ads;

/** Told when a shown ad view is dismissed. */
public interface DismissListener {
    void onDismissed();
}
