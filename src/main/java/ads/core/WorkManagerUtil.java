package ads.core;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ads.AdLog;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

/**
 * The IWorkManagerUtil of this process, on androidx.work: code 1 schedules an offline ping (the
 * URI and the gws query id the proxy hands in) that {@link OfflinePingWorker} sends once the
 * device is online; code 2 sets up WorkManager for the wrapped context.
 */
public final class WorkManagerUtil extends WorkManagerUtilStub {

  @Override
  public void sendCallback(ObjectWrapper contextWrapper) {
    Context context = ObjectUnwrapper.unwrap(contextWrapper);
    try {
      WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
    } catch (IllegalStateException e) {
      // Already set up for this process.
    }
  }

  @Override
  public boolean sendCheckedCallback(ObjectWrapper contextWrapper, String uri, String gwsQueryId) {
    Context context = ObjectUnwrapper.unwrap(contextWrapper);
    Data input = new Data.Builder()
        .putString(OfflinePingWorker.KEY_URI, uri)
        .putString(OfflinePingWorker.KEY_GWS_QUERY_ID, gwsQueryId)
        .build();
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(OfflinePingWorker.class)
        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setInputData(input)
        .addTag("offline_ping_sender_work")
        .build();
    try {
      WorkManager.getInstance(context).enqueue(request);
      return true;
    } catch (IllegalStateException e) {
      AdLog.warn("Failed to instantiate WorkManager.", e);
      return false;
    }
  }
}
