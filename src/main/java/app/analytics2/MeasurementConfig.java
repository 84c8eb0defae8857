/*
 * Reads measurement settings from three places: per-app text values from the KeyValueMapper
 * configSource, the app's manifest meta-data bundle, and Android system properties read by
 * reflection. The typed flag readers look up the flag's name for an app id, parse the text and
 * hand it to FlagValue.getValue, falling back to getValue(null) when the app id is null, the text
 * is empty or parsing fails. The main-process and lite-mode answers are computed once and cached
 * in fields. configSource holds NullKeyValueMapper.INSTANCE until setConfigSource replaces it.
 */
package app.analytics2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.Preconditions;
import app.util.ProcessNameUtils;
import app.wrappers.PackageManagers;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public final class MeasurementConfig extends DelegatingHost {
   public KeyValueMapper configSource = NullKeyValueMapper.INSTANCE;
   /**
    * Null until isMainProcess first computes it.
    */
   public Boolean mainProcess;
   /**
    * Cached manifest value for lite mode; null until isLiteMeasurement first runs.
    */
   public Boolean liteMode;

   public MeasurementConfig(MeasurementManager2 manager) {
      super(manager);
   }

   /**
    * Reads the flag with no per-app override; the cast result is unboxed, so the flag must yield a
    * non-null Long.
    */
   public static final long getMaxUploadBatch() {
      return (Long)ConfigKeys.maxUploadBatch.getValue((Object)null);
   }

   public static final long getMaxQueueTime() {
      return (Long)ConfigKeys.maxQueueTime.getValue((Object)null);
   }

   /**
    * Clamps into [min, max]: with min 25 and max 100, a stored 7 gives 25, 300 gives 100 and 60
    * stays 60.
    */
   public final int clampIntFlag(String appId, FlagValue flag, int min, int max) {
      int value = this.readIntFlag(appId, flag);
      return Math.max(Math.min(value, max), min);
   }

   /**
    * Config text such as "42" is parsed and passed to flag.getValue, which decides the final
    * value; malformed text like "4x" is treated the same as absent text.
    */
   public final long readLongFlag(String appId, FlagValue flag) {
      if (appId != null) {
         String value = this.configSource.transform(appId, flag.getName());
         if (!TextUtils.isEmpty(value)) {
            try {
               return ((Long)flag.getValue(Long.parseLong(value))).longValue();
            } catch (NumberFormatException e) {
               // falls back to the flag's default value
            }
         }
      }

      return ((Long)flag.getValue((Object)null)).longValue();
   }

   /**
    * Stored values are clamped into the range 25 to 100.
    */
   public final int getMaxConditionalProperties(String appId) {
      return this.clampIntFlag(appId, ConfigKeys.maxConditionalProperties, 25, 100);
   }

   /**
    * Only the exact text "1" counts as true; any other non-empty text, such as "true", passes
    * false to the flag.
    */
   public final boolean readBooleanFlag(String appId, FlagValue flag) {
      Boolean result;
      if (appId != null) {
         String value = this.configSource.transform(appId, flag.getName());
         if (!TextUtils.isEmpty(value)) {
            Boolean enabled = "1".equals(value);
            result = (Boolean)flag.getValue(enabled);
            return result.booleanValue();
         }
      }

      result = (Boolean)flag.getValue((Object)null);
      return result.booleanValue();
   }

   /**
    * Returns the fixed origin string "FA".
    */
   public final String getOrigin() {
      this.module.getContextHolder();
      return "FA";
   }

   /**
    * Same lookup, parse and fallback order as readLongFlag, using Integer parsing.
    */
   public final int readIntFlag(String appId, FlagValue flag) {
      if (appId != null) {
         String value = this.configSource.transform(appId, flag.getName());
         if (!TextUtils.isEmpty(value)) {
            try {
               return ((Integer)flag.getValue(Integer.parseInt(value))).intValue();
            } catch (NumberFormatException e) {
               // falls back to the flag's default value
            }
         }
      }

      return ((Integer)flag.getValue((Object)null)).intValue();
   }

   /**
    * Reads the debug.firebase.analytics.app system property; empty text means it is unset or could
    * not be read.
    */
   public final String getDebugAppId() {
      return this.getSystemProperty("debug.firebase.analytics.app", "");
   }

   /**
    * Missing meta-data or a missing key counts as enabled; only an explicit false disables
    * reporting.
    */
   public final boolean isScreenReportingEnabled() {
      Boolean enabled = this.readMetadataBoolean("google_analytics_automatic_screen_reporting_enabled");
      return enabled == null || enabled.booleanValue();
   }

   /**
    * Null or any config text other than "1" means sampling is off.
    */
   public final boolean isEventSamplingEnabled(String appId) {
      return "1".equals(this.configSource.transform(appId, "measurement.event_sampling_enabled"));
   }

   /**
    * Gives 25 when the Play services version is below 201500 and the service path is in use or
    * still undecided (null); otherwise 100. For example, version 200000 with useService null gives
    * 25, while the same version with useService false gives 100.
    */
   public final int getDefaultMaxEvents() {
      AnalyticsUtils helper = this.module.getHelper();
      Boolean useService = helper.module.getUploadManager().getUseService();
      return helper.getGmsVersion() < 201500 && (useService == null || useService.booleanValue()) ? 25 : 100;
   }

   /**
    * Stored values are clamped into the range 500 to 2000.
    */
   public final int getMaxBundleLength(String appId) {
      return this.clampIntFlag(appId, ConfigKeys.maxBundleLength, 500, 2000);
   }

   /**
    * Compares the manifest process name with the current process name once, inside a
    * double-checked block on this so concurrent first callers compute it only once. A null
    * ApplicationInfo falls through to true with a warning; a null manifest process name gives
    * false.
    */
   public final boolean isMainProcess() {
      if (this.mainProcess == null) {
         synchronized (this) {
            if (this.mainProcess == null) {
               ApplicationInfo applicationInfo = this.module.getContext().getApplicationInfo();
               String currentProcessName = ProcessNameUtils.getProcessName();
               if (applicationInfo != null) {
                  String processName = applicationInfo.processName;
                  this.mainProcess = processName != null && processName.equals(currentProcessName);
               }

               if (this.mainProcess == null) {
                  this.mainProcess = Boolean.TRUE;
                  this.module.getLogger().getWarnLogger().log("My process not in the list of running processes");
               }
            }
         }
      }

      return this.mainProcess.booleanValue();
   }

   /**
    * Same lookup, parse and fallback order as readLongFlag, using Double parsing.
    */
   public final double readDoubleFlag(String appId, FlagValue flag) {
      if (appId != null) {
         String value = this.configSource.transform(appId, flag.getName());
         if (!TextUtils.isEmpty(value)) {
            try {
               return ((Double)flag.getValue(Double.parseDouble(value))).doubleValue();
            } catch (NumberFormatException e) {
               // falls back to the flag's default value
            }
         }
      }

      return ((Double)flag.getValue((Object)null)).doubleValue();
   }

   /**
    * Reads the debug.deferred.deeplink system property, empty when unset or unreadable.
    */
   public final String getDeferredDeeplinkOverride() {
      return this.getSystemProperty("debug.deferred.deeplink", "");
   }

   /**
    * True only when the meta-data key exists and holds true.
    */
   public final boolean isCollectionDeactivated() {
      this.module.getContextHolder();
      Boolean deactivated = this.readMetadataBoolean("firebase_analytics_collection_deactivated");
      return deactivated != null && deactivated.booleanValue();
   }

   /**
    * Calls android.os.SystemProperties.get(key, "") by reflection because that class is not part
    * of the public SDK. Each reflective failure gets its own warning message and yields "", so an
    * unset property and a failed read both come back as empty text.
    */
   public final String getSystemProperty(String key, String defaultValue) {
      ReflectiveOperationException error;
      LogOutput printer;
      String message;
      try {
         String value = (String)Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke((Object)null, key, "");
         Preconditions.checkNotNullRef(value);
         return value;
      } catch (ClassNotFoundException e) {
         error = e;
         printer = this.module.getLogger().getWarnLogger();
         message = "Could not find SystemProperties class";
      } catch (NoSuchMethodException e) {
         error = e;
         printer = this.module.getLogger().getWarnLogger();
         message = "Could not find SystemProperties.get() method";
      } catch (IllegalAccessException e) {
         error = e;
         printer = this.module.getLogger().getWarnLogger();
         message = "Could not access SystemProperties.get()";
      } catch (InvocationTargetException e) {
         error = e;
         printer = this.module.getLogger().getWarnLogger();
         message = "SystemProperties.get() threw an exception";
      }

      // Reached only from a catch branch, and each branch sets all three locals before it.
      printer.log(message, error);
      return "";
   }

   /**
    * Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
    * Returns null with a warning when the package manager or ApplicationInfo is missing or the
    * package name is not found.
    */
   public final Bundle getAppMetadata() {
      try {
         if (this.module.getContext().getPackageManager() == null) {
            this.module.getLogger().getWarnLogger().log("Failed to load metadata: PackageManager is null");
            return null;
         } else {
            ApplicationInfo info = PackageManagers.get(this.module.getContext()).getApplicationInfo(this.module.getContext().getPackageName(), 128);
            if (info == null) {
               this.module.getLogger().getWarnLogger().log("Failed to load metadata: ApplicationInfo is null");
               return null;
            } else {
               return info.metaData;
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         this.module.getLogger().getWarnLogger().log("Failed to load metadata: Package name not found", e);
         return null;
      }
   }

   /**
    * Unlike the numeric readers, empty text is passed to flag.getValue as it is; only a null app
    * id forces getValue(null).
    */
   public final String readStringFlag(String appId, FlagValue flag) {
      String value;
      if (appId == null) {
         value = null;
      } else {
         value = this.configSource.transform(appId, flag.getName());
      }

      return (String)flag.getValue(value);
   }

   /**
    * True only when the config value for this app is exactly "1".
    */
   public final boolean isGaiaCollectionEnabled(String appId) {
      return "1".equals(this.configSource.transform(appId, "gaia_collection_enabled"));
   }

   /**
    * The manifest value is cached in liteMode, with a missing key cached as false, but the
    * analytics-enabled flag is read again on every call, so the result can still change after
    * caching.
    */
   public final boolean isLiteMeasurement() {
      if (this.liteMode == null) {
         this.liteMode = this.readMetadataBoolean("app_measurement_lite");
         if (this.liteMode == null) {
            this.liteMode = Boolean.FALSE;
         }
      }

      return this.liteMode || !this.module.isAnalyticsEnabledFlag();
   }

   /**
    * The meta-data entry holds the resource id of a string array, which is returned as a
    * fixed-size list view backed by the array. Returns null when the metadata, the key or the
    * resource is missing.
    */
   public final List getSafelistedEvents(String appId) {
      Preconditions.checkNonEmptyString("analytics.safelisted_events");
      Bundle metadata = this.getAppMetadata();
      Integer resourceId;
      if (metadata == null) {
         this.module.getLogger().getWarnLogger().log("Failed to load metadata: Metadata bundle is null");
         resourceId = null;
      } else {
         resourceId = null;
         if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
         }
      }

      if (resourceId != null) {
         try {
            String[] events = this.module.getContext().getResources().getStringArray(resourceId.intValue());
            if (events == null) {
               return null;
            }

            List eventList = Arrays.asList(events);
            return eventList;
         } catch (Resources.NotFoundException e) {
            this.module.getLogger().getWarnLogger().log("Failed to load string array from metadata: resource not found", e);
         }
      }

      return null;
   }

   /**
    * Returns the fixed client version 73000.
    */
   public final long getClientVersion() {
      this.module.getContextHolder();
      return 73000L;
   }

   /**
    * Returns null rather than false when the bundle or the key is absent, so each caller can pick
    * its own default; Bundle.getBoolean gives false if the stored value is not a boolean.
    */
   public final Boolean readMetadataBoolean(String key) {
      Preconditions.checkNonEmptyString(key);
      Bundle metadata = this.getAppMetadata();
      if (metadata == null) {
         this.module.getLogger().getWarnLogger().log("Failed to load metadata: Metadata bundle is null");
         return null;
      } else if (!metadata.containsKey(key)) {
         return null;
      } else {
         Boolean value = metadata.getBoolean(key);
         return value;
      }
   }

   /**
    * Collection stays on unless the manifest sets the key to false.
    */
   public final boolean isAdidCollectionEnabled() {
      Boolean enabled = this.readMetadataBoolean("google_analytics_adid_collection_enabled");
      return enabled == null || enabled.booleanValue();
   }

   public final void setConfigSource(KeyValueMapper mapper) {
      this.configSource = mapper;
   }
}
