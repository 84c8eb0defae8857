/*
 * AsyncTask that waits up to one second on the owner's result future and stores the result on the
 * owner. It then loads the owner's URL into the owner's web view on the UI thread.
 */
package ads;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.AdLog;
import sponge.CacheResult;

public final class PageLoadTask extends AsyncTask {
    public final TouchHost owner;

    public PageLoadTask(TouchHost touchHost, Placeholder placeholder) {
        this.owner = touchHost;
    }

    /**
     * On interruption, failure or the one-second timeout, the error is logged and no result is
     * stored, but the URL is still returned for loading.
     */
    public final String doInBackground(Void... voidArr) {
        try {
            TouchHost.setResult(this.owner, (CacheResult) TouchHost.getResultFuture(this.owner).get(1000, TimeUnit.MILLISECONDS));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            AdLog.error("", e);
        }
        return this.owner.getUrl();
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        return doInBackground((Void[]) objArr);
    }

    /**
     * Does nothing if the web view is gone or getUrl returned null.
     */
    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        if (TouchHost.getWebView(this.owner) != null && str != null) {
            TouchHost.getWebView(this.owner).loadUrl(str);
        }
    }
}
