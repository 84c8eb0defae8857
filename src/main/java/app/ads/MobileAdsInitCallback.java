/*
 * Completes an AdapterInitializer's startup from a future's outcome. Both paths mark the owner
 * done and record a status with the milliseconds elapsed since the owner's start time. Success
 * then hands the class name to a StartTask on the background executor, while failure fails the
 * owner's init future.
 */
package app.ads;

import ads.ServiceLocator;

public final class MobileAdsInitCallback implements ResultListener {
    public final AdapterInitializer owner;

    public MobileAdsInitCallback(AdapterInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object adapter) {
        String className = (String) adapter;

        synchronized (this) {
            AdapterInitializer.markDone(owner, true);
            // Elapsed time is narrowed to int; a start at 1000 with a clock reading of 1250
            // records 250.
            AdapterInitializer.recordStatus(owner, "com.google.android.gms.ads.MobileAds", true, "",
                    (int) (ServiceLocator.getClock().currentTimeMillis() - AdapterInitializer.getStartTime(owner)));
            AdapterInitializer.getBackgroundExecutor(owner).execute(new StartTask(this, className));
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        synchronized (this) {
            AdapterInitializer.markDone(owner, true);
            AdapterInitializer.recordStatus(owner, "com.google.android.gms.ads.MobileAds", false, "Internal Error.",
                    (int) (ServiceLocator.getClock().currentTimeMillis() - AdapterInitializer.getStartTime(owner)));
            // A plain Exception replaces the failure, so the original cause does not reach the
            // init future.
            AdapterInitializer.getInitFuture(owner).setException(new Exception());
        }
    }
}
