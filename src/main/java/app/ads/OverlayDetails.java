package app.ads;

/** The label and value an ad's overlay is shown with. */
public final class OverlayDetails {
    public final String label;
    public final String value;

    public OverlayDetails(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
