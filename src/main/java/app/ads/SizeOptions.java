package app.ads;

/** Options a {@link SizeInfo} is made with; no caller reads any. */
public final class SizeOptions {
}
