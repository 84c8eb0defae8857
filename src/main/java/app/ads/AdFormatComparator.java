package app.ads;

/** Orders formats by support first, then by the lowest flag bit. */
public final class AdFormatComparator implements Comparable<AdFormatComparator> {

    public final boolean hasFlag;
    public final boolean supported;

    public AdFormatComparator(Format context, int supportResult) {
        // Only bit 0 of the flags is checked.
        hasFlag = (context.selectionFlags & 1) == 1;
        supported = TrackUtil.isSupported(supportResult, false);
    }

    @Override
    public final int compareTo(AdFormatComparator o) {
        // Support is compared first. The flag bit decides only when both formats have the same
        // support.
        return ComparisonBuilder.start()
                .compareBoolean(/*left=*/ this.supported, /*right=*/ o.supported)
                .compareBoolean(this.hasFlag, o.hasFlag)
                .result();
    }
}
