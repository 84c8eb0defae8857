/*
 * MP4 atom whose type is fixed to the four-character name moov.
 */
package app.ads;

public final class MoovBox extends Mp4Atom {
    public MoovBox() {
        super("moov");
    }
}
