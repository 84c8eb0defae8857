/*
 * Routes measurement operations to a MeasurementService2 binder. Each request is wrapped in a
 * Runnable task that runOrQueue runs at once when a service is connected; otherwise the task is
 * queued, up to 1000 of them, while a bind is started. When the connection listener supplies a
 * service, onServiceReady stores it, schedules the upload timer and runs the queued tasks; a
 * disconnect clears the service and starts a new bind. Request methods usually build request info
 * and update the RemoteConfigManager local store before queuing their task. Most methods call
 * assertOnExecutor before they touch taskQueue or service.
 */
package app.analytics2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import tracking.ConnectionTracker;
import app.common.Preconditions;
import app.measurement.ResultCallback;
import app.parcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementServiceClient extends InitializableComponent2 {
   /**
    * Tasks waiting for a connection; runOrQueue caps them at 1000 and runQueuedTasks empties the
    * list.
    */
   public final List taskQueue = new ArrayList();
   /**
    * Reset each time scheduleUpload runs.
    */
   public final HourlyThrottle connectionTimer;
   public final ServiceConnectionListener connectionListener;
   /**
    * Scheduled after every successful connection with the uploadDelay flag's default.
    */
   public final DelayedTask2 uploadTask;
   /**
    * Scheduled for one minute whenever a task is queued, and cancelled once the queue has been
    * run.
    */
   public final DelayedTask2 batchTask;
   /**
    * Non-null only while a service is connected; isConnected tests exactly this.
    */
   public MeasurementService2 service;
   /**
    * Cached answer of isServiceUsable; volatile, so getUseService on other threads sees the latest
    * write.
    */
   public volatile Boolean useService;

   public MeasurementServiceClient(MeasurementManager2 manager) {
      super(manager);
      this.connectionTimer = new HourlyThrottle(manager.getClock());
      // The listener and both timers keep a reference back to this client.
      this.connectionListener = new ServiceConnectionListener(this);
      this.uploadTask = new UploadTask(this, manager);
      this.batchTask = new QueueDelayWarningTask(this, manager);
   }

   public static void scheduleUploadFor(MeasurementServiceClient client) {
      client.scheduleUpload();
   }

   public static MeasurementService2 getService(MeasurementServiceClient client) {
      return client.service;
   }

   public static ServiceConnectionListener getConnectionListener(MeasurementServiceClient client) {
      return client.connectionListener;
   }

   public static void runQueuedTasksFor(MeasurementServiceClient client) {
      client.runQueuedTasks();
   }

   /**
    * Acts only when a service was connected: it clears the service, logs, and starts a new bind
    * right away, so tasks queued afterwards wait for the reconnect.
    */
   public static void onServiceDisconnected(MeasurementServiceClient client, ComponentName name) {
      client.assertOnExecutor();
      if (client.service != null) {
         client.service = null;
         client.module.getLogger().getInfoLogger().log("Disconnected from device MeasurementService", name);
         client.assertOnExecutor();
         client.bindToService();
      }
   }

   public static void clearService(MeasurementServiceClient client, MeasurementService2 service) {
      client.service = null;
   }

   /**
    * With withAdId, adds an id text built as second + ":" + first from the stored ad id pair; for
    * example, first "abc" and second "x" give "x:abc". A missing health monitor preference, a null
    * pair or the default pair (compared by reference) leave it null.
    */
   public final ConditionalUserProperty buildRequestInfo(boolean withAdId) {
      this.module.getContextHolder();
      RequestBuilder requestBuilder = this.module.getAppConfig();
      String adIdValue = null;
      if (withAdId) {
         DelegatingHost logger = this.module.getLogger();
         if (logger.module.getStorage().healthMonitorPreference != null) {
            Pair pair = logger.module.getStorage().healthMonitorPreference.getAdIdPair();
            if (pair != null && pair != MeasurementPreferences.defaultAdIdPair) {
               adIdValue = pair.second + ":" + (String)pair.first;
            }
         }
      }

      return requestBuilder.buildRequest(adIdValue);
   }

   /**
    * The service is stored before the queue runs, so isConnected is already true and any task that
    * calls runOrQueue runs at once instead of being queued again.
    */
   public final void onServiceReady(MeasurementService2 connectedService) {
      this.assertOnExecutor();
      Preconditions.checkNotNullRef(connectedService);
      this.service = connectedService;
      this.scheduleUpload();
      this.runQueuedTasks();
   }

   /**
    * When disconnected and 1000 tasks are already queued, the new task is dropped with a warning.
    * Otherwise it is queued, the one-minute timer (60000 ms) is scheduled and a bind is attempted;
    * with 999 queued, the task becomes the 1000th and the next one is discarded.
    */
   public final void runOrQueue(Runnable task) {
      this.assertOnExecutor();
      if (this.isConnected()) {
         task.run();
      } else {
         int queueSize = this.taskQueue.size();
         this.module.getSettings();
         if ((long)queueSize >= 1000L) {
            this.module.getLogger().getWarnLogger().log("Discarding data. Max runnable queue size reached");
         } else {
            this.taskQueue.add(task);
            this.batchTask.schedule(60000L);
            this.bindToService();
         }
      }
   }

   @Override
   public final boolean shouldDefer() {
      return false;
   }

   /**
    * Does nothing while connected. If isServiceUsable is true, the listener connects to the remote
    * service; otherwise, unless lite measurement is on, it checks that the app declares
    * AppMeasurementService (65536 is PackageManager.MATCH_DEFAULT_ONLY) and binds to it with the
    * START action, warning when the service is not declared.
    */
   public final void bindToService() {
      this.assertOnExecutor();
      this.ensureInitialized();
      if (!this.isConnected()) {
         if (!this.isServiceUsable()) {
            if (!this.module.getSettings().isLiteMeasurement()) {
               this.module.getContextHolder();
               List<ResolveInfo> services = this.module.getContext().getPackageManager().queryIntentServices((new Intent()).setClassName(this.module.getContext(), "com.google.android.gms.measurement.AppMeasurementService"), 65536);
               if (services != null && !services.isEmpty()) {
                  Intent intent = new Intent("com.google.android.gms.measurement.START");
                  Context context = this.module.getContext();
                  this.module.getContextHolder();
                  intent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                  this.connectionListener.bind(intent);
               } else {
                  this.module.getLogger().getWarnLogger().log("Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
               }
            }

         } else {
            this.connectionListener.connect();
         }
      }
   }

   public final void disconnect() {
      this.assertOnExecutor();
      this.ensureInitialized();
      this.connectionListener.ensureDisconnected();

      try {
         ConnectionTracker tracker = ConnectionTracker.getInstance();
         tracker.unbindService(this.module.getContext(), this.connectionListener);
      } catch (IllegalStateException e) {
         // the connection may already be unbound
      } catch (IllegalArgumentException e) {
         // the connection may already be unbound
      }

      // Cleared whether or not the unbind succeeded, so isConnected turns false.
      this.service = null;
   }

   /**
    * Local storage is reset before the reset task is handed to runOrQueue, so local data is gone
    * by the time the task is run or queued.
    */
   public final void resetSessionData() {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      this.isMeasurementAllowed();
      RemoteConfigManager configManager = this.module.getRemoteConfigManager();
      configManager.resetStorage();
      this.runOrQueue(new SessionResetTask(this, requestInfo));
   }

   /**
    * Bundling needs Play services status 0 for the version argument 12451000; any other status
    * answers the callback at once with an empty byte array.
    */
   public final void returnBundledData(ResultCallback callback, EventParcel event, String appId) {
      this.assertOnExecutor();
      this.ensureInitialized();
      AnalyticsUtils helper = this.module.getHelper();
      int status = helper.getPlayServicesStatus(12451000);
      if (status != 0) {
         this.module.getLogger().getErrorLogger().log("Not bundling data. Service unavailable or out of date");
         this.module.getHelper().returnByteArray(callback, new byte[0]);
      } else {
         this.runOrQueue(new BundledDataTask(this, event, appId, callback));
      }
   }

   /**
    * The queued task writes its result into the AtomicReference once it runs.
    */
   public final void getAllUserPropertiesReference(AtomicReference reference, String appId, String origin, String prefix, boolean includeInternal) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      this.runOrQueue(new FilteredPropertiesReferenceTask(this, reference, (String)null, origin, prefix, requestInfo, includeInternal));
   }

   /**
    * Local data is deleted first, then the deletion request, whose request info carries the ad id,
    * is run or queued.
    */
   public final void requestDataDeletion() {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(true);
      RemoteConfigManager configManager = this.module.getRemoteConfigManager();
      configManager.deleteAll();
      this.runOrQueue(new DataDeletionTask(this, requestInfo));
   }

   public final void sendIdentifiedRequest() {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(true);
      this.runOrQueue(new IdentifiedRequestTask(this, requestInfo));
   }

   /**
    * Runs the tasks in insertion order; a RuntimeException from one task is logged and the rest
    * still run. The list is cleared and the one-minute timer cancelled only after every task has
    * run.
    */
   public final void runQueuedTasks() {
      this.assertOnExecutor();
      this.module.getLogger().getInfoLogger().log("Processing queued up service tasks", this.taskQueue.size());
      Iterator iterator = this.taskQueue.iterator();

      while(iterator.hasNext()) {
         Runnable task = (Runnable)iterator.next();

         try {
            task.run();
         } catch (RuntimeException e) {
            this.module.getLogger().getWarnLogger().log("Task exception while flushing queue", e);
         }
      }

      this.taskQueue.clear();
      this.batchTask.cancel();
   }

   public final Boolean getUseService() {
      return this.useService;
   }

   /**
    * Decides once, then caches the answer in useService. A stored "use_service" of true is
    * returned without any check; otherwise upload mode 1 or the Play services status decides, and
    * the result is written back to preferences only in the cases described below.
    */
   public final boolean isServiceUsable() {
      this.assertOnExecutor();
      this.ensureInitialized();
      if (this.useService == null) {
         this.assertOnExecutor();
         this.ensureInitialized();
         MeasurementPreferences storage = this.module.getStorage();
         storage.assertOnExecutor();
         boolean hasStoredValue = storage.getPreferences().contains("use_service");
         boolean available = false;
         Boolean storedValue;
         if (!hasStoredValue) {
            storedValue = null;
         } else {
            storedValue = storage.getPreferences().getBoolean("use_service", false);
         }

         // true while the result should be stored; afterwards it holds the result itself
         boolean result = true;
         // Status 0 or 18 makes the service available and stores true; status 1 stores false;
         // statuses 3, 9 and unknown values give false without storing.
         if (storedValue == null || !storedValue) {
            this.module.getContextHolder();
            if (this.module.getAppConfig().getUploadMode() != 1) {
               this.module.getLogger().getInfoLogger().log("Checking service availability");
               int status = this.module.getHelper().getPlayServicesStatus(12451000);
               if (status != 0) {
                  if (status != 1) {
                     if (status != 2) {
                        if (status != 3) {
                           if (status != 9) {
                              if (status != 18) {
                                 this.module.getLogger().getErrorLogger().log("Unexpected service status", status);
                                 result = false;
                              } else {
                                 this.module.getLogger().getErrorLogger().log("Service updating");
                                 available = true;
                              }
                           } else {
                              this.module.getLogger().getErrorLogger().log("Service invalid");
                              result = false;
                           }
                        } else {
                           this.module.getLogger().getErrorLogger().log("Service disabled");
                           result = false;
                        }
                     } else {
                        this.module.getLogger().getDebugLogger().log("Service container out of date");
                        // On a version of at least 17443 nothing is stored: with no stored value
                        // the answer is true, and with a stored false it is false. Below that
                        // version, false is stored.
                        if (this.module.getHelper().getGmsVersion() >= 17443) {
                           if (storedValue != null) {
                              result = false;
                           }

                           available = result;
                           result = false;
                        }
                     }
                  } else {
                     this.module.getLogger().getInfoLogger().log("Service missing");
                  }
               } else {
                  this.module.getLogger().getInfoLogger().log("Service available");
                  available = true;
               }
            } else {
               available = true;
            }

            // With lite measurement on, a false answer is only warned about and never stored.
            if (!available && this.module.getSettings().isLiteMeasurement()) {
               this.module.getLogger().getWarnLogger().log("No way to upload. Consider using the full version of Analytics");
            } else if (result) {
               MeasurementPreferences preferences = this.module.getStorage();
               preferences.assertOnExecutor();
               SharedPreferences.Editor editor = preferences.getPreferences().edit();
               editor.putBoolean("use_service", available);
               editor.apply();
            }

            result = available;
         }

         this.useService = result;
      }

      return this.useService;
   }

   /**
    * The queued task delivers the properties to the callback.
    */
   public final void getUserProperties(ResultCallback callback, String origin, String prefix, boolean includeInternal) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      this.runOrQueue(new UserPropertiesCallbackTask(this, origin, prefix, requestInfo, includeInternal, callback));
   }

   public final void getUserPropertiesReference(AtomicReference reference, String appId, String origin, String prefix) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      this.runOrQueue(new PropertiesReferenceTask(this, reference, (String)null, origin, prefix, requestInfo));
   }

   /**
    * The queued task delivers the matching conditional properties to the callback.
    */
   public final void getConditionalPropertiesForOrigin(ResultCallback callback, String origin, String prefix) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      this.runOrQueue(new ConditionalPropertiesCallbackTask(this, origin, prefix, requestInfo, callback));
   }

   /**
    * The property is stored locally first. The task gets whether that succeeded, a copy made
    * before the request info is built, and the original property.
    */
   public final void setConditionalUserProperty(UserPropertyParcel property) {
      Preconditions.checkNotNullRef(property);
      this.assertOnExecutor();
      this.ensureInitialized();
      this.module.getContextHolder();
      RemoteConfigManager configManager = this.module.getRemoteConfigManager();
      boolean stored = configManager.storeConditionalProperty(property);
      UserPropertyParcel propertyCopy = new UserPropertyParcel(property);
      ConditionalUserProperty requestInfo = this.buildRequestInfo(true);
      this.runOrQueue(new ConditionalPropertyRunnable(this, true, requestInfo, stored, propertyCopy, property));
   }

   public final void setCurrentScreen(ConsentSettings2 screen) {
      this.assertOnExecutor();
      this.ensureInitialized();
      this.runOrQueue(new ConsentSettingsTask(this, screen));
   }

   public final boolean isConnected() {
      this.assertOnExecutor();
      this.ensureInitialized();
      return this.service != null;
   }

   /**
    * The local store reports whether it kept the event, and that flag travels with the task
    * together with request info that carries the ad id.
    */
   public final void logEvent(EventParcel event, String origin) {
      Preconditions.checkNotNullRef(event);
      this.assertOnExecutor();
      this.ensureInitialized();
      this.isMeasurementAllowed();
      RemoteConfigManager configManager = this.module.getRemoteConfigManager();
      boolean storable = configManager.isEventStorable(event);
      ConditionalUserProperty requestInfo = this.buildRequestInfo(true);
      LogEventTask task = new LogEventTask(this, true, requestInfo, storable, event, origin);
      this.runOrQueue(task);
   }

   public final void setUserProperty(UserAttributeParcel property) {
      this.assertOnExecutor();
      this.ensureInitialized();
      this.isMeasurementAllowed();
      RemoteConfigManager configManager = this.module.getRemoteConfigManager();
      boolean stored = configManager.storeUserProperty(property);
      ConditionalUserProperty requestInfo = this.buildRequestInfo(true);
      UserPropertyTask task = new UserPropertyTask(this, requestInfo, stored, property);
      this.runOrQueue(task);
   }

   /**
    * Local storage is reset only on request; the flush task is queued only when isUploadSupported
    * allows it.
    */
   public final void uploadAfterFlush(boolean resetStorage) {
      this.assertOnExecutor();
      this.ensureInitialized();
      if (resetStorage) {
         this.isMeasurementAllowed();
         RemoteConfigManager configManager = this.module.getRemoteConfigManager();
         configManager.resetStorage();
      }

      boolean supported = this.isUploadSupported();
      if (supported) {
         ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
         FlushUploadTask task = new FlushUploadTask(this, requestInfo);
         this.runOrQueue(task);
      }
   }

   public final void getCachedAppInstanceId(ResultCallback callback) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      CachedAppInstanceIdCallbackTask task = new CachedAppInstanceIdCallbackTask(this, requestInfo, callback);
      this.runOrQueue(task);
   }

   public final void getAppInstanceId(AtomicReference reference) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      AppInstanceIdReferenceTask task = new AppInstanceIdReferenceTask(this, reference, requestInfo);
      this.runOrQueue(task);
   }

   /**
    * Sends locally stored parcels in batches from takeBatch(100). A full batch of 100 means more
    * may remain, so the loop goes on for at most 1001 rounds, and a shorter or null batch ends it.
    * The pending parcel is added only in that last round, after the stored ones; with 250 stored
    * parcels the rounds carry 100, 100, then 50 plus pending. If every one of the 1001 rounds is
    * full, pending is not sent. Each parcel type has its own service call, and a RemoteException
    * is logged before moving on to the next parcel.
    */
   public final void drainAndSend(MeasurementService2 targetService, AbstractSafeParcelable pending, ConditionalUserProperty requestInfo) {
      this.assertOnExecutor();
      this.ensureInitialized();
      this.isMeasurementAllowed();
      this.module.getSettings();
      int batchSize = 100;

      for (int round = 0; round < 1001 && batchSize == 100; round++) {
         List parcels = new ArrayList();
         List batch = this.module.getRemoteConfigManager().takeBatch(100);
         if (batch != null) {
            parcels.addAll(batch);
            batchSize = batch.size();
         } else {
            batchSize = 0;
         }

         if (pending != null && batchSize < 100) {
            parcels.add(pending);
         }

         int count = parcels.size();
         for (int index = 0; index < count; index++) {
            AbstractSafeParcelable parcel = (AbstractSafeParcelable)parcels.get(index);
            RemoteException error;
            LogOutput printer;
            String message;
            if (parcel instanceof EventParcel) {
               try {
                  targetService.uploadBatch((EventParcel)parcel, requestInfo);
                  continue;
               } catch (RemoteException e) {
                  error = e;
                  printer = this.module.getLogger().getWarnLogger();
                  message = "Failed to send event to the service";
               }
            } else if (parcel instanceof UserAttributeParcel) {
               try {
                  targetService.logEventAndSend((UserAttributeParcel)parcel, requestInfo);
                  continue;
               } catch (RemoteException e) {
                  error = e;
                  printer = this.module.getLogger().getWarnLogger();
                  message = "Failed to send user property to the service";
               }
            } else {
               if (!(parcel instanceof UserPropertyParcel)) {
                  this.module.getLogger().getWarnLogger().log("Discarding data. Unrecognized parcel type.");
                  continue;
               }

               try {
                  targetService.setConditionalUserProperty((UserPropertyParcel)parcel, requestInfo);
                  continue;
               } catch (RemoteException e) {
                  error = e;
                  printer = this.module.getLogger().getWarnLogger();
                  message = "Failed to send conditional user property to the service";
               }
            }

            // Reached only after a catch, which sets error, printer and message; each successful
            // send continues past this line.
            printer.log(message, error);
         }
      }

   }

   /**
    * Resets the hourly throttle and schedules the upload after the uploadDelay flag's default.
    */
   public final void scheduleUpload() {
      this.assertOnExecutor();
      this.connectionTimer.reset();
      DelayedTask2 task = this.uploadTask;
      this.module.getSettings();
      task.schedule((Long)ConfigKeys.uploadDelay.getValue((Object)null));
   }

   public final boolean isMeasurementAllowed() {
      this.module.getContextHolder();
      return true;
   }

   /**
    * True when the remote service path is not used, or when Play services is at least the
    * minPlayServicesVersion default.
    */
   public final boolean isUploadSupported() {
      this.assertOnExecutor();
      this.ensureInitialized();
      return !this.isServiceUsable() || this.module.getHelper().getGmsVersion() >= (Integer)ConfigKeys.minPlayServicesVersion.getValue((Object)null);
   }

   public final void setDefaultEventParameters(Bundle parameters) {
      this.assertOnExecutor();
      this.ensureInitialized();
      ConditionalUserProperty requestInfo = this.buildRequestInfo(false);
      DefaultEventParametersTask task = new DefaultEventParametersTask(this, requestInfo, parameters);
      this.runOrQueue(task);
   }
}
