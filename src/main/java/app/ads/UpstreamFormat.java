package app.ads;

/** The format a {@link SampleQueue2} receives from upstream. */
public final class UpstreamFormat {
}
