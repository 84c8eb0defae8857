package app.ads;

/** The module that binds the clock; ConfigSupplier takes it and hands out the shared clock. */
public final class ClockModule {
}
