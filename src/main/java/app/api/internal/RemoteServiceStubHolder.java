/*
 * Decides whether to sample an API request and logs its outcome. create decides at call time
 * whether to record the request and, if so, captures wall-clock and elapsed-realtime start stamps.
 * As an OnCompleteListener, the returned holder turns the finished task into a LogEntry queued on
 * the ConnectionManager. Both steps check the manager's checkPlayServices and the cached
 * FeatureSettings, and look up the ApiManager, whose client must be a ServiceClient. When that
 * client has connection info and is not connecting, getConfig must also return a config. A zero
 * start time is the shared signal that timing was off at creation.
 */
package app.api.internal;

import android.os.SystemClock;

import app.api.StatusException;
import app.common.CachedInfoHolder;
import app.common.ConnectionConfig;
import app.common.FeatureSettings;
import app.common.LogEntry;
import app.common.ServiceClient;
import app.util.ArrayUtils;

import com.google.android.gms.common.api.Status;

import zenririx.ConnectionResult;

import tasks.OnCompleteListener;
import tasks.Task;

public final class RemoteServiceStubHolder<T> implements OnCompleteListener<T> {
   public final int apiRequestId;
   public final ConnectionManager clientSettings;
   public final ApiKey<?> feature;
   public final long startElapsedMillis;
   public final long startTimeMillis;

   public RemoteServiceStubHolder(ConnectionManager clientSettings, int apiRequestId, ApiKey<?> feature, long startTimeMillis, long startElapsedMillis, String extraFirst, String extraSecond) {
      this.clientSettings = clientSettings;
      this.apiRequestId = apiRequestId;
      this.feature = feature;
      this.startTimeMillis = startTimeMillis;
      this.startElapsedMillis = startElapsedMillis;
   }

   /**
    * Returns the config only if it exists and is enabled, the request id passes the id lists, and
    * the client's retry count is still below getTimeout. For example, with getTimeout 3, counts 0,
    * 1 and 2 pass and 3 yields null.
    */
   public static ConnectionConfig getConfig(ApiManager<?> apiManager, ServiceClient<?> client, int requestId) {
      ConnectionConfig config = client.getConnectionConfig();
      if (config != null && config.isEnabled()) {
         int[] allowedIds = config.getAllowedIds();
         if (allowedIds == null) {
            // without an allow list, the extra ids act as a block list
            int[] extraIds = config.getExtraIds();
            if (extraIds != null && ArrayUtils.contains(extraIds, requestId)) {
               return null;
            }
         } else if (!ArrayUtils.contains(allowedIds, requestId)) {
            return null;
         }

         return apiManager.getRetryCount() < config.getTimeout() ? config : null;
      } else {
         return null;
      }
   }

   public static <T> RemoteServiceStubHolder<T> create(ConnectionManager manager, int requestId, ApiKey<?> apiKey) {
      if (!manager.checkPlayServices()) {
         return null;
      } else {
         FeatureSettings settings = CachedInfoHolder.getInstance().getValue();
         boolean timingEnabled = true;
         // Without cached settings nothing is filtered and timing stays on.
         if (settings != null) {
            if (!settings.isEnabled()) {
               return null;
            }

            timingEnabled = settings.isVerbose();
            ApiManager apiManager = manager.getClient(apiKey);
            // A missing ApiManager does not stop sampling here; only a client interface that is
            // not a ServiceClient does.
            if (apiManager != null) {
               if (!(apiManager.getClientInterface() instanceof ServiceClient)) {
                  return null;
               }

               ServiceClient client = (ServiceClient)apiManager.getClientInterface();
               if (client.hasConnectionInfo() && !client.isConnecting()) {
                  ConnectionConfig config = getConfig(apiManager, client, requestId);
                  if (config == null) {
                     return null;
                  }

                  // Each sampled request raises the retry count, so later getConfig calls compare
                  // against the higher count and stop admitting requests once it reaches
                  // getTimeout.
                  apiManager.incrementRetryCount();
                  timingEnabled = config.isActive();
               }
            }
         }

         // Zero stamps mark timing as off; onComplete tests startTimeMillis > 0 to decide whether
         // to report durations.
         long startTime = timingEnabled ? System.currentTimeMillis() : 0L;
         long startElapsed = timingEnabled ? SystemClock.elapsedRealtime() : 0L;
         return new RemoteServiceStubHolder<>(manager, requestId, apiKey, startTime, startElapsed, (String)null, (String)null);
      }
   }

   public final void onComplete(Task<T> task) {
      if (this.clientSettings.checkPlayServices()) {
         FeatureSettings settings = CachedInfoHolder.getInstance().getValue();
         if (settings == null || settings.isEnabled()) {
            ApiManager apiManager = this.clientSettings.getClient(this.feature);
            if (apiManager != null) {
               if (apiManager.getClientInterface() instanceof ServiceClient) {
                  ServiceClient client = (ServiceClient)apiManager.getClientInterface();
                  boolean timingEnabled = this.startTimeMillis > 0L;
                  int clientVersion = client.getClientVersion();
                  int priority;
                  int limit;
                  int version;
                  // Values start from the cached FeatureSettings, or from fixed defaults of limit
                  // 100, priority 5000 and version 0 when none are cached. A live connection
                  // config then replaces limit with its timeout and can turn timing off.
                  if (settings != null) {
                     timingEnabled &= settings.isVerbose();
                     priority = settings.getPriority();
                     limit = settings.getLimit();
                     version = settings.getVersion();
                     if (client.hasConnectionInfo() && !client.isConnecting()) {
                        ConnectionConfig config = getConfig(apiManager, client, this.apiRequestId);
                        if (config == null) {
                           // A request that no longer passes getConfig is dropped without logging.
                           return;
                        }

                        timingEnabled = this.startTimeMillis > 0L && config.isActive();
                        limit = config.getTimeout();
                     }
                  } else {
                     limit = 100;
                     priority = 5000;
                     version = 0;
                  }

                  ConnectionManager manager = this.clientSettings;
                  int statusCode;
                  int errorCode;
                  // Outcome codes: success logs 0 and 0, and cancellation logs 100 and -1. A
                  // StatusException logs its status code plus the connection result's error code,
                  // or -1 if there is none, and any other failure logs 101 and -1.
                  if (task.isSuccessful()) {
                     statusCode = 0;
                     errorCode = 0;
                  } else if (task.isCanceled()) {
                     statusCode = 100;
                     errorCode = -1;
                  } else {
                     Exception exception = task.getException();
                     if (exception instanceof StatusException) {
                        Status status = ((StatusException)exception).getStatus();
                        int code = status.getStatusCode();
                        ConnectionResult connectionResult = status.getConnectionResult();
                        int resultCode;
                        if (connectionResult == null) {
                           resultCode = -1;
                        } else {
                           resultCode = connectionResult.getErrorCode();
                        }

                        statusCode = code;
                        errorCode = resultCode;
                     } else {
                        statusCode = 101;
                        errorCode = -1;
                     }
                  }

                  long startTime;
                  long endTime;
                  int elapsed;
                  if (timingEnabled) {
                     startTime = this.startTimeMillis;
                     endTime = System.currentTimeMillis();
                     long now = SystemClock.elapsedRealtime();
                     // The duration comes from elapsedRealtime, so wall-clock changes do not skew
                     // it. It is narrowed to int, and -1 marks that no duration was measured.
                     elapsed = (int)(now - this.startElapsedMillis);
                  } else {
                     startTime = 0L;
                     endTime = 0L;
                     elapsed = -1;
                  }

                  manager.enqueueTelemetry(new LogEntry(this.apiRequestId, statusCode, errorCode, startTime, endTime, (String)null, (String)null, clientVersion, elapsed), version, priority, limit);
               }
            }
         }
      }
   }
}
