package app.ads;

public final class NonNullChecker implements FormatSupportProvider {

    @Override
    public final int getFormatSupport(Format format) {
        // Returns 1 when the format has info and 0 when info is null.
        return format.info != null ? 1 : 0;
    }
}
