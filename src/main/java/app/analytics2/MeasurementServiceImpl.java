/*
 * Serves the measurement service's remote calls. Each entry point validates its arguments and
 * checks the caller through checkAppAccess or checkCallingPackage. Write calls then hand a task to
 * runOnMeasurementThread, while read calls submit a callable to the scheduler and block on its
 * Future, turning failures into a log entry plus an empty list or null. callingPackage and
 * isTrustedCaller are cached on the instance by the first check and reused, so later calls are
 * compared with what that check recorded. Events move through filterReferrerEvent and
 * applyEesAndDispatch before dispatchEvent hands them to AppContext.
 */
package app.analytics2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.Preconditions;
import app.measurement.EesEvent;
import app.measurement.EvaluationException;
import app.measurement.SessionState;
import app.util.CallerVerifier;
import zenririx.PackageSignatureChecker;
import zenririx.PlayServicesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MeasurementServiceImpl extends MeasurementServiceStub {
   public final AppContext appMeasurement;
   /**
    * Set only by checkCallingPackage, to the first package that passes PlayServicesUtil.isUsable
    * for the binder caller; nothing here resets it, so each later check has to name that same
    * package.
    */
   public String callingPackage;
   /**
    * Null until the first check that allows the shortcut evaluates it; after that the stored
    * result is reused.
    */
   public Boolean isTrustedCaller;

   public MeasurementServiceImpl(AppContext appContext, String tag) {
      Preconditions.checkNotNullRef(appContext);
      this.appMeasurement = appContext;
      this.callingPackage = null;
   }

   public static AppContext getAppMeasurement(MeasurementServiceImpl service) {
      return service.appMeasurement;
   }

   @Override
   public final List getUserAttributes(String packageName, String contentProvider, String className, boolean grantName) {
      this.checkCallingPackage(packageName, true);
      // get() below blocks the calling thread until the scheduler has run FetchTask, with no
      // timeout.
      Future properties = this.appMeasurement.getScheduler().submit(new FetchTask(this, packageName, contentProvider, className));

      try {
         List allProperties = (List)properties.get();
         List result = new ArrayList(allProperties.size());
         Iterator iterator = allProperties.iterator();

         while(iterator.hasNext()) {
            EventEntry CLassName = (EventEntry)iterator.next();
            if (grantName || !AnalyticsUtils.isUnderscored(CLassName.packageName)) {
               result.add(new UserAttributeParcel(CLassName));
            }
         }

         return result;
      } catch (ExecutionException | InterruptedException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to get user properties as. appId", AnalyticsLogger.wrapSensitive(packageName), e);
         return Collections.emptyList();
      }
   }

   @Override
   public final void uploadBatch(EventParcel event, ConditionalUserProperty appInfo) {
      Preconditions.checkNotNullRef(event);
      this.checkAppAccess(appInfo, false);
      this.runOnMeasurementThread(new EventFilterTask(this, event, appInfo));
   }

   @Override
   public final void resetData(ConditionalUserProperty appInfo) {
      this.checkAppAccess(appInfo, false);
      this.runOnMeasurementThread(new DeferredEventRunnable(this, appInfo));
   }

   @Override
   public final void onAppBackground(ConditionalUserProperty appInfo) {
      Preconditions.checkNonEmptyString(appInfo.appId);
      Preconditions.checkNotNullRef(appInfo.correlationId);
      Runnable task = new ConsentSettingRunnable(this, appInfo);
      Preconditions.checkNotNullRef(task);
      if (this.appMeasurement.getScheduler().isOnAnalyticsThread()) {
         task.run();
      } else {
         this.appMeasurement.getScheduler().executeFirst(task);
      }
   }

   @Override
   public final void logEventAndSend(UserAttributeParcel userAttribute, ConditionalUserProperty appInfo) {
      Preconditions.checkNotNullRef(userAttribute);
      this.checkAppAccess(appInfo, false);
      this.runOnMeasurementThread(new SetUserPropertyTask(this, userAttribute, appInfo));
   }

   /**
    * Every dispatch path in applyEesAndDispatch ends here, and ensureInitialized runs before
    * processEvent on each call.
    */
   public final void dispatchEvent(EventParcel event, ConditionalUserProperty appInfo) {
      this.appMeasurement.ensureInitialized();
      this.appMeasurement.processEvent(event, appInfo);
   }

   @Override
   public final byte[] getSessionBytes(EventParcel event, String appId) {
      Preconditions.checkNonEmptyString(appId);
      Preconditions.checkNotNullRef(event);
      this.checkCallingPackage(appId, true);
      this.appMeasurement.getLogger().getVerboseLogger().log("Log and bundle. event", this.appMeasurement.getEventNameFormatter().formatEventName(event.name));
      // Start and end are both whole milliseconds taken from nanoTime; for example, 5,000,000,000
      // ns at the start and 5,250,000,000 ns at the end give 5250 - 5000 = 250 ms in the log.
      long startMillis = this.appMeasurement.getClock().nanoTime() / 1000000L;
      Future future = this.appMeasurement.getScheduler().submitUrgent(new LogAndBundleCallable(this, event, appId));

      byte[] bundle;
      try {
         bundle = (byte[])future.get();
         if (bundle == null) {
            this.appMeasurement.getLogger().getErrorLogger().log("Log and bundle returned null. appId", AnalyticsLogger.wrapSensitive(appId));
            bundle = new byte[0];
         }
      } catch (InterruptedException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to log and bundle. appId, event, error", AnalyticsLogger.wrapSensitive(appId), this.appMeasurement.getEventNameFormatter().formatEventName(event.name), e);
         return null;
      } catch (ExecutionException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to log and bundle. appId, event, error", AnalyticsLogger.wrapSensitive(appId), this.appMeasurement.getEventNameFormatter().formatEventName(event.name), e);
         return null;
      }

      long endNanos = this.appMeasurement.getClock().nanoTime();
      this.appMeasurement.getLogger().getVerboseLogger().log("Log and bundle processed. event, size, time_ms", this.appMeasurement.getEventNameFormatter().formatEventName(event.name), bundle.length, endNanos / 1000000L - startMillis);
      return bundle;
   }

   /**
    * When already on the analytics thread the task runs inline, so it finishes before this
    * returns; otherwise it is queued and the caller returns first.
    */
   public final void runOnMeasurementThread(Runnable runnable) {
      Preconditions.checkNotNullRef(runnable);
      if (this.appMeasurement.getScheduler().isOnAnalyticsThread()) {
    	  runnable.run();
      } else {
         this.appMeasurement.getScheduler().execute(runnable);
      }
   }

   @Override
   public final void setConsent(Bundle eventParams, ConditionalUserProperty appInfo) {
      this.checkAppAccess(appInfo, false);
      String appId = appInfo.appId;
      Preconditions.checkNotNullRef(appId);
      this.runOnMeasurementThread(() -> {
         ConfigDatabase database = this.appMeasurement.getDatabase();
         database.assertOnExecutor();
         database.checkInitialized();
         Completer record = new Completer(database.module,
         		"",
         		appId,
         		"dep",
         		0L,
         		0L,
         		eventParams
         );
         byte[] array = database.service.getConverter().buildEvent(record).toByteArray();
         database.module.getLogger().getDebugLogger().log("Saving default event parameters, appId, data size", AnalyticsLogger.wrapSensitive(appId), array.length);
         ContentValues values = new ContentValues();
         values.put("app_id", appId);
         values.put("parameters", array);

         try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a
            // unique key is replaced; a -1 result or a SQLiteException is logged, and neither is
            // thrown.
            if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
               database.module.getLogger().getErrorLogger().log("Failed to insert default event parameters (got -1). appId", AnalyticsLogger.wrapSensitive(appId));
            }

         } catch (SQLiteException e) {
            database.module.getLogger().getErrorLogger().log("Error storing default event parameters. appId", AnalyticsLogger.wrapSensitive(appId), e);
         }
      });
   }

   @Override
   public final String getAppInstanceId(ConditionalUserProperty appInfo) {
      this.checkAppAccess(appInfo, false);
      return this.appMeasurement.fetchAppInstanceId(appInfo);
   }

   @Override
   public final List getAppUserProperties(ConditionalUserProperty appInfo, boolean includeInternal) {
      this.checkAppAccess(appInfo, false);
      String appId = appInfo.appId;
      Preconditions.checkNotNullRef(appId);
      Future future = this.appMeasurement.getScheduler().submit(new CallableTask(this, appId));

      try {
         List allProperties = (List)future.get();
         ArrayList result = new ArrayList(allProperties.size());
         Iterator iterator = allProperties.iterator();

         while(iterator.hasNext()) {
            EventEntry CLassName = (EventEntry)iterator.next();
            if (includeInternal || !AnalyticsUtils.isUnderscored(CLassName.packageName)) {
               result.add(new UserAttributeParcel(CLassName));
            }
         }

         return result;
      } catch (ExecutionException | InterruptedException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to get user properties. appId", AnalyticsLogger.wrapSensitive(appInfo.appId), e);
         return null;
      }
   }

   @Override
   public final void setConditionalUserProperty(UserPropertyParcel property) {
      Preconditions.checkNotNullRef(property);
      Preconditions.checkNotNullRef(property.value);
      Preconditions.checkNonEmptyString(property.name);
      this.checkCallingPackage(property.name, true);
      UserPropertyParcel copy = new UserPropertyParcel(property);
      this.runOnMeasurementThread(new ProcessQueueTask(this, copy));
   }

   @Override
   public final void clearStoredData(ConditionalUserProperty appInfo) {
      this.checkAppAccess(appInfo, false);
      this.runOnMeasurementThread(new ScheduledFlush(this, appInfo));
   }

   /**
    * Requires appInfo and a non-empty appId, checks the package with false, so the isTrustedCaller
    * shortcut is never taken here, and then updates session ids from origin and
    * triggerEventParams.
    */
   public final void checkAppAccess(ConditionalUserProperty appInfo, boolean allowTrusted) {
      Preconditions.checkNotNullRef(appInfo);
      Preconditions.checkNonEmptyString(appInfo.appId);
      this.checkCallingPackage(appInfo.appId, false);
      this.appMeasurement.getSessionIds().update(appInfo.origin, appInfo.triggerEventParams);
   }

   @Override
   public final List getUserProperties(String origin, String propertyName, ConditionalUserProperty appInfo) {
      this.checkAppAccess(appInfo, false);
      String appId = appInfo.appId;
      Preconditions.checkNotNullRef(appId);
      Future future = this.appMeasurement.getScheduler().submit(new FetchPropertiesCallable(this, appId, origin, propertyName));
      try {
         return (List)future.get();
      } catch (ExecutionException | InterruptedException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to get conditional user properties", e);
         return Collections.emptyList();
      }
   }

   /**
    * Example: "_cmp" whose "_cis" param is "referrer API" or "referrer broadcast" comes back as a
    * new "_cmpx" parcel with the same params, origin and timestamp; other names, null or empty
    * params and other "_cis" values return the input unchanged.
    */
   public final EventParcel filterReferrerEvent(EventParcel event, ConditionalUserProperty appInfo) {
      if ("_cmp".equals(event.name)) {
         EventParams params = event.params;
         if (params != null && params.size() != 0) {
            String source = event.params.getString("_cis");
            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
               this.appMeasurement.getLogger().getInfoLogger().log("Event has been filtered ", event.toString());
               return new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
            }
         }
      }

      return event;
   }

   @Override
   public final List getEvents(String origin, String propertyName, boolean includeInternal, ConditionalUserProperty appInfo) {
      this.checkAppAccess(appInfo, false);
      String appId = appInfo.appId;
      Preconditions.checkNotNullRef(appId);
      Future future = this.appMeasurement.getScheduler().submit(new QueryUserPropertiesCallable(this, appId, origin, propertyName));

      try {
         List allProperties = (List)future.get();
         ArrayList result = new ArrayList(allProperties.size());
         Iterator iterator = allProperties.iterator();

         while(iterator.hasNext()) {
            EventEntry CLassName = (EventEntry)iterator.next();
            if (includeInternal || !AnalyticsUtils.isUnderscored(CLassName.packageName)) {
               result.add(new UserAttributeParcel(CLassName));
            }
         }

         return result;
      } catch (InterruptedException | ExecutionException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to query user properties. appId", AnalyticsLogger.wrapSensitive(appInfo.appId), e);
         return Collections.emptyList();
      }
   }

   @Override
   public final void sendEventToApp(EventParcel event, String packageName, String origin) {
      Preconditions.checkNotNullRef(event);
      Preconditions.checkNonEmptyString(packageName);
      this.checkCallingPackage(packageName, true);
      this.runOnMeasurementThread(new ClearAndInsertTask(this, event, packageName));
   }

   /**
    * Each path dispatches the event, possibly edited, exactly once; events created by EES are
    * dispatched only when evaluation was applied, after the main event.
    */
   public final void applyEesAndDispatch(EventParcel event, ConditionalUserProperty appInfo) {
      // With no EES config for the app (cached or stored), the event goes straight to dispatch.
      this.appMeasurement.getRemoteConfig().loadConfigFromDatabase(appInfo.appId);
      if (!this.appMeasurement.getRemoteConfig().hasConfigEntries(appInfo.appId)) {
         this.dispatchEvent(event, appInfo);
      } else {
         this.appMeasurement.getLogger().getDebugLogger().log("EES config found for", appInfo.appId);
         RemoteConfigStore configStore = this.appMeasurement.getRemoteConfig();
         String appId = appInfo.appId;
         // An empty appId skips the cache lookup and takes the "EES not loaded" branch below.
         SessionState sessionState = (SessionState)(TextUtils.isEmpty(appId) ? null : (SessionState)configStore.configCache.lookup(appId));
         if (sessionState != null) {
            boolean applied = false;
            try {
               // EES sees a map built from a copy of the params and the name from mapEventName, or
               // the original name when that returns null.
               Map params = this.appMeasurement.getConverter().bundleToMap(event.params.copyBundle(), true);
               String mappedName = EventNameSanitizer.mapEventName(event.name);
               String eventName = mappedName == null ? event.name : mappedName;
               applied = sessionState.evaluate(new EesEvent(eventName, event.timestamp, params));
            } catch (EvaluationException e) {
               this.appMeasurement.getLogger().getErrorLogger().log("EES error. appId, eventName", AnalyticsLogger.wrapSensitive(appInfo.appId), event.name);
            }

            if (!applied) {
               this.appMeasurement.getLogger().getDebugLogger().log("EES was not applied to event", event.name);
               this.dispatchEvent(event, appInfo);
            } else {
               if (sessionState.isEventEdited()) {
                  this.appMeasurement.getLogger().getDebugLogger().log("EES edited event", event.name);
                  // The edited result replaces the event that is dispatched next.
                  event = this.appMeasurement.getConverter().buildEventRecord(sessionState.getResult().getEvent());
               }

               this.dispatchEvent(event, appInfo);
               if (sessionState.hasCreatedEvents()) {
            	  // Created events are converted and dispatched one by one in the order
            	  // getCreatedEvents returns them.
            	  Iterator<EesEvent> iterator = sessionState.getResult().getCreatedEvents().iterator();
                  while(iterator.hasNext()) {
                	 EesEvent createdEvent = iterator.next();
                     this.appMeasurement.getLogger().getDebugLogger().log("EES logging created event", createdEvent.getEventName());
                     this.dispatchEvent(this.appMeasurement.getConverter().buildEventRecord(createdEvent), appInfo);
                  }
               }
            }
         } else {
            this.appMeasurement.getLogger().getDebugLogger().log("EES not loaded for", appInfo.appId);
            this.dispatchEvent(event, appInfo);
         }

      }
   }

   @Override
   public final void onActivityStopped(ConditionalUserProperty appInfo) {
      Preconditions.checkNonEmptyString(appInfo.appId);
      this.checkCallingPackage(appInfo.appId, false);
      this.runOnMeasurementThread(new ClearCacheTask(this, appInfo));
   }

   @Override
   public final void setConditionalUserProperty(UserPropertyParcel property, ConditionalUserProperty appInfo) {
      Preconditions.checkNotNullRef(property);
      Preconditions.checkNotNullRef(property.value);
      this.checkAppAccess(appInfo, false);
      UserPropertyParcel copy = new UserPropertyParcel(property);
      copy.name = appInfo.appId;
      this.runOnMeasurementThread(new DeferredEventTask(this, copy, appInfo));
   }

   @Override
   public final List getConditionalUserPropertiesFromDb(String packageName, String origin, String propertyName) {
      this.checkCallingPackage(packageName, true);
      Future future = this.appMeasurement.getScheduler().submit(new DatabaseQueryTask(this, packageName, origin, propertyName));

      try {
         return (List)future.get();
      } catch (InterruptedException | ExecutionException e) {
         this.appMeasurement.getLogger().getErrorLogger().log("Failed to get conditional user properties as", e);
         return Collections.emptyList();
      }
   }

   /**
    * An empty name is logged and rejected before the try block. Other rejections are logged in the
    * catch and rethrown, so the caller still receives the SecurityException.
    */
   public final void checkCallingPackage(String packageName, boolean allowTrusted) {
      if (android.text.TextUtils.isEmpty(packageName)) {
         this.appMeasurement.getLogger().getErrorLogger().log("Measurement Service called without app package");
         throw new SecurityException("Measurement Service called without app package");
      } else {
         try {
            if (allowTrusted) {
               if (this.isTrustedCaller == null) {
                  // The result is true if callingPackage equals the fixed package name, or if
                  // CallerVerifier or PackageSignatureChecker accepts the binder uid; it is cached
                  // for all later calls on this instance.
                  this.isTrustedCaller = "com.google.android.gms".equals(this.callingPackage) || CallerVerifier.isGooglePlayUid(this.appMeasurement.getContext(), Binder.getCallingUid()) || PackageSignatureChecker.getInstance(this.appMeasurement.getContext()).isUidSigned(Binder.getCallingUid());
               }

               if ((Boolean)this.isTrustedCaller) {
                  return;
               }
            }

            // The first package that passes isUsable is bound to this instance. For example, once
            // "a.b" is stored, a later call naming "c.d" fails with "Unknown calling package name
            // 'c.d'."
            if (this.callingPackage == null && PlayServicesUtil.isUsable(this.appMeasurement.getContext(), Binder.getCallingUid(), packageName)) {
               this.callingPackage = packageName;
            }

            if (!packageName.equals(this.callingPackage)) {
               throw new SecurityException(String.format("Unknown calling package name '%s'.", packageName));
            }
         } catch (SecurityException e) {
            this.appMeasurement.getLogger().getErrorLogger().log("Measurement Service called with invalid calling package. appId", AnalyticsLogger.wrapSensitive(packageName));
            throw e;
         }
      }
   }

   @Override
   public final void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
      this.runOnMeasurementThread(new UploadCallbackTask(this, screenClass, packageName, screenName, screenId));
   }
   
}
