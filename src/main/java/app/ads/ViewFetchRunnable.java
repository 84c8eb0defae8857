package app.ads;

import android.view.View;

/** Posted to the current activity's content view: fetches its content on the UI thread. */
public final class ViewFetchRunnable implements Runnable {
    public final ContentFetchTask task;
    public final View view;

    public ViewFetchRunnable(ContentFetchTask task, View view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public final void run() {
        task.fetchContentOnUIThread(view);
    }
}
