/*
 * Supplies the constant format string "interstitial"; create returns the instance held by its
 * holder.
 */
package app.ads;

public final class InterstitialTypeSupplier implements Provider3 {
    public static InterstitialTypeSupplier create() {
        return InterstitialTypeSupplierHolder.getInstance();
    }

    @Override // Factory
    public Object get() {
        return "interstitial";
    }
}
