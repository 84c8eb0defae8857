package app.ads;

/**
 * Hands the default display a {@link DisplayHelper} reports to the frame release helper it serves.
 */
public final class DisplayListener {
    public final FrameReleaseHelper releaseHelper;

    public DisplayListener(FrameReleaseHelper releaseHelper) {
        this.releaseHelper = releaseHelper;
    }
}
