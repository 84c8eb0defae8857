package app.ads;

/** Told when the format that a sample queue receives changes. */
public interface FormatListener {
    void onFormatChanged(Format format);
}
