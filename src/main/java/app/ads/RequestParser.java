package app.ads;

/** The parser of the ad request that a {@link PreloadedLoader} is made with. */
public interface RequestParser {
}
