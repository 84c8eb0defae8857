package app.ads;

/** Takes a text. */
public interface TextSink {
    void setText(String text);
}
