package app.ads;

/** A module that the app component is built with and hands ServiceSupplier and SignalSupplier; they call nothing on it. */
public final class ReservedHolderB {
}
