/*
 * Holds the values read from an H.264 sequence parameter set, fixed once built. The constructor
 * stores each argument in the field of the same name, and the holder does no checking or deriving
 * of its own.
 */
package app.ads;

/** The fields of an H.264 sequence parameter set that the readers use. */
public final class SpsInfo {
    public final int profileIdc;
    public final int constraintFlags;
    public final int levelIdc;
    public final int seqParameterSetId;
    public final int maxNumRefFrames;
    public final int width;
    public final int height;
    /**
     * Width of one pixel divided by its height, so 1.0 means square pixels.
     */
    public final float pixelWidthHeightRatio;
    public final boolean separateColorPlaneFlag;
    /**
     * In H.264 a false frame_mbs_only_flag allows field pictures as well as frames.
     */
    public final boolean frameMbsOnlyFlag;
    public final int frameNumLength;
    public final int picOrderCountType;
    public final int picOrderCntLsbLength;
    public final boolean deltaPicOrderAlwaysZeroFlag;

    /**
     * The fourteen arguments come in field order; many are int or boolean, so two swapped
     * arguments of one type still compile, and callers must keep the order.
     */
    public SpsInfo(int profileIdc, int constraintFlags, int levelIdc, int seqParameterSetId,
            int maxNumRefFrames, int width, int height, float pixelWidthHeightRatio,
            boolean separateColorPlaneFlag, boolean frameMbsOnlyFlag, int frameNumLength,
            int picOrderCountType, int picOrderCntLsbLength, boolean deltaPicOrderAlwaysZeroFlag) {
        this.profileIdc = profileIdc;
        this.constraintFlags = constraintFlags;
        this.levelIdc = levelIdc;
        this.seqParameterSetId = seqParameterSetId;
        this.maxNumRefFrames = maxNumRefFrames;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.separateColorPlaneFlag = separateColorPlaneFlag;
        this.frameMbsOnlyFlag = frameMbsOnlyFlag;
        this.frameNumLength = frameNumLength;
        this.picOrderCountType = picOrderCountType;
        this.picOrderCntLsbLength = picOrderCntLsbLength;
        this.deltaPicOrderAlwaysZeroFlag = deltaPicOrderAlwaysZeroFlag;
    }
}
