package ads.nativead;

/** The media of a native ad as the mediation layer holds it, named by the ad's text. */
public interface MediaListener {
    String getText();
}
