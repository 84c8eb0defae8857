/*
 * Collects monitoring events into a pending ping and sends them periodically as a protobuf
 * request. logEvent() starts the monitor on first use. If this process is sampled, logEvent()
 * turns each event into an entry while the pending count is under the configured cap. start()
 * reads the session and APK version values once and schedules run() at a fixed interval, and run()
 * sends only when entries are pending. Sampling is decided once per process and shared by all
 * instances through a static field.
 */
package app.ads;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import ads.client.AdServiceRegistry;
import ads.ServiceLocator;
import adutil.AppCardHelper;
import zenririx.AvailabilityHelper;

public final class CuiMonitor implements Runnable {
   public final PingBuilder pingBuilder;
   public final Context appContext;
   public final VersionInfo config;
   public final HasherHolder hasher;
   public final PingSender sender;
   public final Logger logger;
   public boolean started;
   public String sessionId;
   /**
    * APK version read in start() and written into each entry's timestamp field.
    */
   public int appStatus;
   /**
    * Null until the first shouldSample() call, then fixed for the rest of the process.
    */
   public static Boolean sampleDecision;

   public CuiMonitor(Context applicationContext, VersionInfo config, HasherHolder hasher, PingSender sender, Logger logger, byte[] unused) {
      this.pingBuilder = BinderHelper.create();
      this.started = false;
      this.appContext = applicationContext;
      this.config = config;
      this.hasher = hasher;
      this.sender = sender;
      this.logger = logger;
   }

   public final synchronized void logEvent(CuiEvent event) {
      if (!this.started) {
         this.start();
      }

      if (shouldSample()) {
         if (event != null) {
            // Events beyond the configured cap are dropped rather than queued, until a send clears
            // the builder.
            if (this.pingBuilder.size() < (Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.CUI_MAX_PENDING_EVENTS)) {
               PingBuilder pingBuilder = this.pingBuilder;
               PingRecord ping = PingRecordMessage.newBuilder();
               PingEntryBuilder entryBuilder = PingEntry.newBuilder();
               entryBuilder.setLevel(event.getLevel());
               entryBuilder.setEnabled(event.getEnabled());
               entryBuilder.setDuration(event.getDuration());
               entryBuilder.setMode(3);
               entryBuilder.setPath(this.config.sdkVersion);
               entryBuilder.setOwner(this.sessionId);
               entryBuilder.setSource(Build.VERSION.RELEASE);
               entryBuilder.setSize(Build.VERSION.SDK_INT);
               entryBuilder.setCode(event.getCode());
               entryBuilder.setCount(event.getCount());
               entryBuilder.setTimestamp(this.appStatus);
               entryBuilder.setKind(event.getKind());
               entryBuilder.setName(event.getName());
               entryBuilder.setDetail(event.getDetail());
               entryBuilder.setTarget(event.getTarget());
               entryBuilder.setKey(this.hasher.hash(event.getTarget()));
               entryBuilder.setLabel(event.getLabel());
               ping.add(entryBuilder);
               pingBuilder.add(ping);
            }
         }
      }
   }

   // decided once per process: sampling enabled and a random draw below the configured rate
   public static synchronized boolean shouldSample() {
      if (sampleDecision == null) {
         if (!(Boolean) MonitoringFlags.ENABLED.get()) {
            sampleDecision = false;
         } else {
            double rate = (Double) MonitoringFlags.SAMPLE_RATE.get();
            // Example: with a rate of 0.1, about one process in ten draws below it and sends
            // pings.
            sampleDecision = Math.random() < rate;
         }
      }

      return sampleDecision;
   }

   public final synchronized void start() {
      if (!this.started) {
         this.started = true;
         // A monitor that is not sampled is still marked started but never schedules sends.
         if (shouldSample()) {
            ServiceLocator.getViewUtils();
            this.sessionId = AppCardHelper.getAppStatus(this.appContext);
            this.appStatus = AvailabilityHelper.getInstance().getApkVersion(this.appContext);
            // The initial delay equals the period, so the first send comes one interval after
            // start.
            long delay = ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.CUI_PING_INTERVAL_MS)).intValue();
            AdExecutors.scheduledExecutor.scheduleAtFixedRate(this, delay, delay, TimeUnit.MILLISECONDS);
         }
      }
   }

   @Override
   public final synchronized void run() {
      if (shouldSample()) {
         if (this.pingBuilder.size() != 0) {
            this.sendPing();
         }
      }
   }

   /**
    * Clears the pending entries after a send, and also on an ErrorWithCode with code 3. Other
    * failures are logged and the entries stay for the next run.
    */
   public final synchronized void sendPing() {
      try {
         String endpoint = (String) AdServiceRegistry.getInstance().get(FeatureFlags3.CUI_PING_URL);
         HashMap headers = new HashMap();
         byte[] payload = ((BinderHelper) this.pingBuilder.build()).toByteArray();
         NetworkResponse request = new NetworkResponse(endpoint, 60000, headers, payload, "application/x-protobuf");
         (new HttpSender(this.appContext, this.config.sdkVersion, this.logger, Binder.getCallingUid(), null)).send(request);
         this.pingBuilder.clear();
      } catch (Exception e) {
         if (e instanceof ErrorWithCode && ((ErrorWithCode) e).getErrorCode() == 3) {
            this.pingBuilder.clear();
         } else {
            ServiceLocator.getThreadPool().logCsiError(e, "CuiMonitor.sendCuiPing");
         }
      }
   }
}
