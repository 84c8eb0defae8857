/*
 * On success, builds an ad request from the loader's context and slot plus the String result, then
 * schedules it; failures are ignored.
 */
package app.ads;

import ads.ServiceLocator;

public final class LoaderResultListener implements ResultListener {
    public final AdRequestLoader loader;

    public LoaderResultListener(AdRequestLoader adRequestLoader) {
        this.loader = adRequestLoader;
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    @Override
    public final void onSuccess(Object result) {
        String str = (String) result;
        // The second schedule argument is 2 when the thread pool reports the loader id enabled,
        // and 1 otherwise.
        AdRequestLoader.getScheduler(this.loader).schedule(AdRequestLoader.getRequestBuilder(this.loader).build(AdRequestLoader.getContext(this.loader), AdRequestLoader.getAdSlot(this.loader), false, "", str, AdRequestLoader.getAdSlot(this.loader).slotId), true == ServiceLocator.getThreadPool().isEnabled(AdRequestLoader.getId(this.loader)) ? 2 : 1);
    }
}
