package app.ads;

/**
 * Whether a decoder was kept for a new format. The renderers here make their codec anew for a
 * changed format, so they report none (null).
 */
public final class ReuseEvaluation {
}
