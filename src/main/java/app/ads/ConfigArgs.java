package app.ads;

/** A track of an MP4 file as its movie box describes it: its id and format. */
public final class ConfigArgs {
    public final int id;
    public final Format format;

    public ConfigArgs(int id, Format format) {
        this.id = id;
        this.format = format;
    }
}
