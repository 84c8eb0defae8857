package app.ads;

/**
 * Options an {@link AdTimingConfig} is made with; it reads none of them.
 */
public final class TimingOptions {
}
