/*
 * Forwards lifecycle events to a RewardedAdWrapper: onValue stores the received AdEvent as the
 * owner's ad, and onComplete clears it to null.
 */
package app.ads;

public final class SignalListener implements LifecycleListener {


    public final RewardedAdWrapper owner;

    public SignalListener(RewardedAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(Object partial) {
        AdEvent ad = (AdEvent) partial;
        // Locking on the owner makes the store and the read after it one step against other code
        // synchronized on the same wrapper.
        synchronized (this.owner) {
            RewardedAdWrapper.setAd(this.owner, ad);
            RewardedAdWrapper.getAd(this.owner).getResponseInfo();
        }
    }


    @Override
    public void onComplete() {
        synchronized (this.owner) {
            RewardedAdWrapper.setAd(this.owner, null);
        }
    }
}
