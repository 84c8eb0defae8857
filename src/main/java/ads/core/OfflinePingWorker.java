package ads.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.UrlRequestThread;

/** Sends the offline ping that {@link WorkManagerUtil} scheduled: one GET to its URI. */
public final class OfflinePingWorker extends Worker {
  public static final String KEY_URI = "uri";
  public static final String KEY_GWS_QUERY_ID = "gws_query_id";

  public OfflinePingWorker(Context context, WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {
    String uri = getInputData().getString(KEY_URI);
    if (uri == null) {
      return Result.failure();
    }
    // Run on this worker's thread: the ping is sent before the work counts as done.
    new UrlRequestThread(null, uri).run();
    return Result.success();
  }
}
