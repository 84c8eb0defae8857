package app.ads;

public final class NonNullChecker implements FormatSupportProvider {

    @Override
    public final int getFormatSupport(Format format) {
        // Returns 1 when the format has DRM init data and 0 when it has none.
        return format.drmInitData != null ? 1 : 0;
    }
}
