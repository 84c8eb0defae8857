package app.ads;

/** The fields of an H.264 picture parameter set that the readers use. */
public final class PpsInfo {
    public final int picParameterSetId;
    public final int seqParameterSetId;
    public final boolean bottomFieldPicOrderInFramePresentFlag;

    public PpsInfo(int picParameterSetId, int seqParameterSetId, boolean bottomFieldPicOrderInFramePresentFlag) {
        this.picParameterSetId = picParameterSetId;
        this.seqParameterSetId = seqParameterSetId;
        this.bottomFieldPicOrderInFramePresentFlag = bottomFieldPicOrderInFramePresentFlag;
    }
}
