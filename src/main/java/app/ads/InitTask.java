/*
 * Runnable that looks up the data provider for the load callback's owner and passes it the stored
 * error parcel, on whichever thread runs it.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class InitTask implements Runnable {

    public final AppOpenLoadCallback task;
    public final AdErrorParcel callback;

    public InitTask(AppOpenLoadCallback appOpenLoadCallback, AdErrorParcel adErrorParcel) {
        this.task = appOpenLoadCallback;
        this.callback = adErrorParcel;
    }

    @Override
    public final void run() {
        AdLoaderBase.getDataProvider(this.task.owner).handleError(this.callback);
    }
}
