/*
 * Holds one MediaConfig, fixed at construction, in a public final field.
 */
package app.ads;

public final class AdRequestHolder2 {
    public final MediaConfig adRequest;

    public AdRequestHolder2(MediaConfig adRequest) {
        this.adRequest = adRequest;
    }
}
