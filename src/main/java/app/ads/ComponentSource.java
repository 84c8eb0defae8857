package app.ads;

/** Where the parts of a loaded ad come from; {@link ResultSource} adds its error sink. */
public interface ComponentSource {
}
