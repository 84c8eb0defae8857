package app.ads;

/** Extra data that goes with a deferred dispatch. */
public interface DispatchExtras {
}
