/*
 * Caches per-app remote configuration read from the "apps" table of the measurement database and
 * answers questions about it: attribute flags, allowed and conversion events, sampling rates and
 * key/value parameters. Most getters first call loadConfigFromDatabase, which reads and parses the
 * stored blob only when no config is cached for the app, then fills every per-app map at once.
 * storeRemoteConfig puts a newly received blob through the same processing, updates the caches and
 * writes the processed config back to the row. Event rules come from processEventConfig, and EES
 * engines are built into configCache by loadEesPrograms.
 */
package app.analytics2;

import app.collection.SmallLinkedMap;
import app.common.Preconditions;
import app.measurement.ConfigMessage2Builder;
import app.measurement.ConfigList;
import app.measurement.ConfigMessage2;
import app.measurement.ConfigMessage3;
import app.measurement.DebugConfigBuilder;
import app.measurement.LogEventSink;
import app.measurement.ParseFailureException;
import app.measurement.FeatureFlags2;
import app.measurement.SessionState;
import app.measurement.StringPairMessage;
import app.measurement.ValueMessage;
import app.ads.InvalidProtocolBufferException;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RemoteConfigStore extends InitializableComponent implements KeyValueMapper {
  /**
   * Every per-app map below is keyed by app id and is refilled as a set by loadConfigFromDatabase
   * and storeRemoteConfig; a null value means the database held no usable config for that app.
   */
  public final Map<String, Map<String, String>> configValues =
      new SmallLinkedMap<>();
  public final Map<String, Set<String>> configAttributes =
      new SmallLinkedMap<>();
  public final Map<String, Map<String, Boolean>> eventEnabled =
      new SmallLinkedMap<>();
  public final Map<String, Map<String, Boolean>> conversionEnabled =
      new SmallLinkedMap<>();
  public final Map<String, ConfigMessage2> configs =
      new SmallLinkedMap<>();
  public final Map<String, String> configTags =
      new SmallLinkedMap<>();
  public final Map<String, String> configTimestamps =
      new SmallLinkedMap<>();
  public final Map<String, String> eTags =
      new SmallLinkedMap<>();
  public final Map<String, Map<String, Integer>> samplingRates =
      new SmallLinkedMap<>();
  /**
   * EES engines per app, created by loadEesPrograms; the BoundedCache is given this store and a
   * size argument of 20.
   */
  public final MapFactory.Cache<String, SessionState> configCache =
      new BoundedCache<>(this, 20);
  /**
   * Forwards engine log events to the service logger through LogDispatcher.
   */
  public final LogEventSink logListener = new LogDispatcher(this);

  public RemoteConfigStore(AppContext registry) {
    super(registry);
  }

  /**
   * Returns null unless the cached config already holds at least one value. In that case the
   * engine is rebuilt from the cached config, or loaded from the database when none is cached,
   * before being read from configCache.
   */
  public static SessionState getEesProgram(RemoteConfigStore store, String appId) {
    SessionState ees = null;
    store.checkInitialized();
    Preconditions.checkNonEmptyString(appId);
    if (store.hasConfigEntries(appId)) {
      if (!store.configs.containsKey(appId) ||
          store.configs.get(appId) == null) {
        store.loadConfigFromDatabase(appId);
      } else {
        ConfigMessage2 remoteConfig = store.configs.get(appId);
        store.loadEesPrograms(appId, remoteConfig);
      }
      ees = store.configCache.getMap().get(appId);
    }
    return ees;
  }

  /**
   * Returns the live map itself, so changes made by a caller also affect what transform returns.
   */
  public static Map<String, Map<String, String>> getConfigValues(RemoteConfigStore store) {
    return store.configValues;
  }

  public final void loadEesPrograms(String appId,
      ConfigMessage2 remoteConfig) {
    // A config with no values drops any engine cached for the app.
    if (remoteConfig.getValuesCount() == 0) {
      configCache.remove(appId);
    } else {
      service
          .getLogger()
          .getVerboseLogger()
          .log("EES programs found", remoteConfig.getValuesCount());
      // Only the first value becomes a program; any further values are counted in the log line but
      // not loaded.
      final ConfigMessage3 env = remoteConfig.getValues().get(0);
      try {
        // configCache is updated only after setProgram succeeds; on ParseFailureException the
        // failure is logged and any engine cached earlier for the app is left in place.
        SessionState engine = new SessionState();
        engine.put("internal.remoteConfig",
            new RemoteConfigFunction(this, appId));
        engine.put("internal.appMetadata",
            new AppMetadataFunction(this, appId));
        engine.put("internal.logger", new ResultCallable(this));
        engine.setProgram(env);
        configCache.put(appId, engine);
        service
            .getLogger()
            .getVerboseLogger()
            .log("EES program loaded for appId, activities", appId,
                env.getConfig().getVersion());
        for (ConfigList activity : env.getConfig().getActivitiesList()) {
          service.getLogger().getVerboseLogger().log("EES program activity", activity.getName());
        }
      } catch (ParseFailureException e) {
        service
            .getLogger()
            .getErrorLogger()
            .log("Failed to load EES program. appId", appId);
      }
    }
  }

  public final int getSamplingRate(String appId, String eventName) {
    // Defaults to 1 when the app has no config or the event has no stored rate. Because
    // processEventConfig keeps only rates from 2 to 65535, a rejected rate also yields 1, while a
    // stored rate of 10 returns 10.
    int samplingRate = 1;
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    Map<String, Integer> eventMap = samplingRates.get(appId);
    if (eventMap != null) {
      Integer rate = eventMap.get(eventName);
      samplingRate = rate == null ? 1 : rate;
    }
    return samplingRate;
  }

  public final String getLastModifiedTime(String appId) {
    assertOnExecutor();
    return configTimestamps.get(appId);
  }

  public final void clearLastModifiedTime(String appId) {
    assertOnExecutor();
    // Stores null rather than removing the key, so getLastModifiedTime returns null until a store
    // or a fresh database load sets a time again.
    configTimestamps.put(appId, null);
  }

  /**
   * Rebuilds the four event-derived maps for the app from scratch and replaces them even when
   * eventConfig is null, which leaves all four empty rather than null. It also rewrites events in
   * the builder with sanitized names, so anything built from the builder must come after this
   * call.
   */
  public final void processEventConfig(String appId, ConfigMessage2Builder eventConfig) {
    Set<String> configSet = new HashSet<>();
    Map<String, Boolean> eventMap = new SmallLinkedMap<>();
    Map<String, Boolean> conversionMap = new SmallLinkedMap<>();
    Map<String, Integer> samplingRateMap = new SmallLinkedMap<>();
    if (eventConfig != null) {
      FeatureFlags2.ensureFeatures();
      // Attribute names are collected only while the dailyFlag setting is on; otherwise configSet
      // stays empty and attribute checks such as shouldCollectUserId return false.
      if (service
          .getSettings()
          .readBooleanFlag(null, ConfigKeys.dailyFlag)) {
        for (ValueMessage attribute
            : eventConfig.getAttributesList()) {
          configSet.add(attribute.getName());
        }
      }
      for (int i = 0; i < eventConfig.getEventsCount(); i++) {
        DebugConfigBuilder cfgEvent =
            (DebugConfigBuilder) eventConfig.getEvents(i).toBuilder();
        // Events with an empty name are logged and skipped, so they add nothing to any map.
        if (cfgEvent.getSessionId().isEmpty()) {
          service
              .getLogger()
              .getWarnLogger()
              .log("EventConfig contained null event name");
        } else {
          final String unsanitized = cfgEvent.getSessionId();
          // The builder's event is replaced only when the sanitized name is non-empty; an empty
          // result keeps the original event.
          final String sanitized =
              EventNameSanitizer.sanitize(cfgEvent.getSessionId());
          if (!TextUtils.isEmpty(sanitized)) {
            cfgEvent.setUserId(sanitized);
            eventConfig.setEvents(i, cfgEvent);
          }
          // eventEnabled is keyed by the name as received, while the conversion and sampling maps
          // use getSessionId() read after the builder update above.
          if (cfgEvent.isDebugEnabled() &&
              cfgEvent.isPersonalized()) {
            eventMap.put(unsanitized, true);
          }
          if (cfgEvent.isCrashReportingEnabled() &&
              cfgEvent.isSessionEnabled()) {
            conversionMap.put(cfgEvent.getSessionId(), true);
          }
          if (cfgEvent.isTrackingEnabled()) {
            // Valid rates are 2 through 65535 inclusive: 0, 1 or 70000 are logged and not stored,
            // while 2 and 65535 are kept.
            if (cfgEvent.getEventCount() < 2 ||
                cfgEvent.getEventCount() > 65535) {
              service
                  .getLogger()
                  .getWarnLogger()
                  .log("Invalid sampling rate. Event name, sample rate",
                      cfgEvent.getSessionId(), cfgEvent.getEventCount());
            } else {
              samplingRateMap.put(cfgEvent.getSessionId(),
                  cfgEvent.getEventCount());
            }
          }
        }
      }
    }
    configAttributes.put(appId, configSet);
    eventEnabled.put(appId, eventMap);
    conversionEnabled.put(appId, conversionMap);
    samplingRates.put(appId, samplingRateMap);
  }

  public final boolean hasRemoteConfig(String appId) {
    assertOnExecutor();
    ConfigMessage2 remoteConfig = getRemoteConfig(appId);
    // A missing config counts as disabled; otherwise the config's own enabled flag decides.
    return remoteConfig == null ? false : remoteConfig.isEnabled();
  }

  public final String getConfigTag(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    return configTags.get(appId);
  }

  public final void loadConfigFromDatabase(String appId) {
    checkInitialized();
    assertOnExecutor();
    Preconditions.checkNonEmptyString(appId);
    // Loads only when no config is cached. A missing row puts null in every map, and since configs
    // then still holds null, the next call queries the database again.
    if (configs.get(appId) == null) {
      ConfigDatabase database = service.getDatabase();
      Preconditions.checkNonEmptyString(appId);
      database.assertOnExecutor();
      database.checkInitialized();
      // Reads the stored config row of the app, if there is one.
      PayloadHolder remoteConfig = null;
      Cursor cursor = null;
      try {
        // Only the first row is used; a second row is logged as an error but its values are
        // ignored.
        cursor = database.getWritableDatabase().query("apps",
            new String[] {"remote_config", "config_last_modified_time", "e_tag"},
            "app_id=?", new String[] {appId}, null, null, null);
        if (cursor.moveToFirst()) {
          byte[] blob = cursor.getBlob(0);
          String lastModifiedTime = cursor.getString(1);
          // The e_tag column is read only while the eTagFlag setting is on; otherwise the cached
          // eTag becomes null.
          String eTag = database.service.getSettings()
              .readBooleanFlag(null, ConfigKeys.eTagFlag) ? cursor.getString(2) : null;
          if (cursor.moveToNext()) {
            database.service.getLogger().getErrorLogger().log(
                "Got multiple records for app config, expected one. appId",
                AnalyticsLogger.wrapSensitive(appId));
          }
          // A row with a null blob is handled like a missing row.
          if (blob != null) {
            remoteConfig = new PayloadHolder(blob, lastModifiedTime, eTag);
          }
        }
      } catch (SQLiteException e) {
        // A query error is logged and then handled like a missing row, so every map gets null for
        // the app.
        database.service.getLogger().getErrorLogger().log(
            "Error querying remote config. appId",
            AnalyticsLogger.wrapSensitive(appId), e);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      if (remoteConfig == null) {
        configValues.put(appId, null);
        eventEnabled.put(appId, null);
        configAttributes.put(appId, null);
        conversionEnabled.put(appId, null);
        configs.put(appId, null);
        configTags.put(appId, null);
        configTimestamps.put(appId, null);
        eTags.put(appId, null);
        samplingRates.put(appId, null);
      } else {
        // processEventConfig runs first because it rewrites event names in the builder; the
        // parameter map, cached config and EES engines below are all built afterwards and so see
        // the sanitized events.
        ConfigMessage2Builder remoteConfigBuilder = (ConfigMessage2Builder) parseRemoteConfig(appId,
            remoteConfig.data).toBuilder();
        processEventConfig(appId, remoteConfigBuilder);
        configValues.put(appId, buildConfigMap(
            (ConfigMessage2) remoteConfigBuilder.build()));
        configs.put(appId,
            (ConfigMessage2) remoteConfigBuilder.build());
        loadEesPrograms(appId, (ConfigMessage2)
            remoteConfigBuilder.build());
        configTags.put(appId, remoteConfigBuilder.getVersion());
        configTimestamps.put(appId, remoteConfig.type);
        eTags.put(appId, remoteConfig.name);
      }
    }
  }

  public static final Map<String, String> buildConfigMap(
      ConfigMessage2 config) {
    // Returns an empty map, never null, for a null config; a parameter name that repeats keeps the
    // value of its last occurrence.
    Map<String, String> configMap = new SmallLinkedMap<>();
    ConfigMessage2 remoteConfig = config;
    if (remoteConfig != null) {
      for (StringPairMessage keyVal : remoteConfig.getParameters()) {
        configMap.put(keyVal.getName(), keyVal.getVersion());
      }
    }
    return configMap;
  }

  public final String getETag(String appId) {
    assertOnExecutor();
    return eTags.get(appId);
  }

  public final boolean isUploadBlacklistedInternal(String appId) {
    // Only the exact string "1" counts as on; a missing config, a missing key or any other value
    // such as "true" reads as off.
    return "1".equals(transform(appId,
        "measurement.upload.blacklist_internal"));
  }

  public final boolean shouldCollectUserId(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    return configAttributes.get(appId) != null &&
        configAttributes.get(appId).contains("user_id");
  }

  /**
   * Checks run in order: with the internal blacklist on, names for which isUnderscored holds are
   * allowed; with the public blacklist on, names passing isValidCustomParam are allowed; otherwise
   * the per-app map decides, and a name absent from it, or an app without config, gives false.
   */
  public final boolean isEventNameAllowed(String appId,
      String eventName) {
    boolean isEnabled = false;
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    if (isUploadBlacklistedInternal(appId) &&
        AnalyticsUtils.isUnderscored(eventName)) {
      isEnabled = true;
    } else if (isPublicBlacklisted(appId) &&
        AnalyticsUtils.isValidCustomParam(eventName)) {
      isEnabled = true;
    } else if (eventEnabled.get(appId) != null) {
      Boolean isAllowed = eventEnabled.get(appId).get(eventName);
      isEnabled = isAllowed == null ? false : isAllowed;
    }
    return isEnabled;
  }

  public final ConfigMessage2 parseRemoteConfig(String appId,
      byte[] remoteConfigBlob) {
    // A null blob yields the default message instead of null, as does any parse or runtime error
    // below, so callers can always call toBuilder on the result.
    if (remoteConfigBlob == null) {
      return ConfigMessage2.getDefaultProto();
    }
    try {
      ConfigMessage2Builder builder = (ConfigMessage2Builder)
          ProtoMessageHelper
              .parseWithRegistry(ConfigMessage2.newBuilder(), remoteConfigBlob);
      ConfigMessage2 config = (ConfigMessage2) builder.build();
      // The timestamp is logged only when present, and the name only when hasValue is true.
      service
          .getLogger()
          .getVerboseLogger()
          .log("Parsed config. version, gmp_app_id",
              config.hasTimestamp()
                  ? Long.valueOf(config.getTimestamp()) : null,
              config.hasValue()
                  ? config.getName() : null);
      return config;
    } catch (InvalidProtocolBufferException | RuntimeException e) {
      service
          .getLogger()
          .getWarnLogger()
          .log("Unable to merge remote config. appId",
              AnalyticsLogger.wrapSensitive(appId), e);
      return ConfigMessage2.getDefaultProto();
    }
  }

  public final void removeConfig(String appId) {
    assertOnExecutor();
    // Dropping only the cached config makes the next loadConfigFromDatabase reread the row and
    // overwrite every other map for the app.
    configs.remove(appId);
  }

  public final boolean hasAppInstanceId(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    return configAttributes.get(appId) != null &&
        configAttributes.get(appId).contains("app_instance_id");
  }

  public final boolean hasDeviceInfo(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    // Either the specific attribute or the broader device_info attribute is enough; hasOsVersion
    // follows the same pattern.
    if (configAttributes.get(appId) != null) {
      if (configAttributes.get(appId).contains("device_model")) {
        return true;
      } else if (configAttributes.get(appId).contains("device_info")) {
        return true;
      }
    }
    return false;
  }

  public final boolean hasGoogleSignals(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    return configAttributes.get(appId) != null &&
        configAttributes.get(appId).contains("google_signals");
  }

  public final boolean isConversionEnabled(String appId,
      String eventName) {
    boolean isEnabled = false;
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    // ecommerce_purchase, purchase and refund always count as conversions whatever the config
    // says; other names need a true entry in conversionEnabled.
    if ("ecommerce_purchase".equals(eventName)) {
      isEnabled = true;
    } else if ("purchase".equals(eventName) ||
        "refund".equals(eventName)) {
      isEnabled = true;
    } else if (conversionEnabled.get(appId) != null) {
      Boolean isConversion = conversionEnabled.get(appId).get(eventName);
      isEnabled = isConversion == null ? false : isConversion;
    }
    return isEnabled;
  }

  public final boolean hasOsVersion(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    if (configAttributes.get(appId) != null) {
      if (configAttributes.get(appId).contains("os_version")) {
        return true;
      } else if (configAttributes.get(appId).contains("device_info")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads only the cache and never loads from the database, so it returns false for an app whose
   * config has not been loaded yet.
   */
  public final boolean hasConfigEntries(String appId) {
    if (TextUtils.isEmpty(appId)) {
      return false;
    }
    ConfigMessage2 configWrapper = configs.get(appId);
    if (configWrapper == null) {
      return false;
    }
    if (configWrapper.getValuesCount() == 0) {
      return false;
    }
    return true;
  }

  public final boolean hasEnhancedUserId(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    return configAttributes.get(appId) != null &&
        configAttributes.get(appId).contains("enhanced_user_id");
  }

  public final boolean isPublicBlacklisted(String appId) {
    return "1".equals(transform(appId,
        "measurement.upload.blacklist_public"));
  }

  public final Set<String> getConfigAttributes(String appId) {
    assertOnExecutor();
    loadConfigFromDatabase(appId);
    return configAttributes.get(appId);
  }

  public final ConfigMessage2 getRemoteConfig(String appId) {
    checkInitialized();
    assertOnExecutor();
    Preconditions.checkNonEmptyString(appId);
    loadConfigFromDatabase(appId);
    return configs.get(appId);
  }

  @Override
  public final String transform(String pkg, String tag) {
    assertOnExecutor();
    loadConfigFromDatabase(pkg);
    Map<String, String> configMap =
        (Map<String, String>) configValues.get(pkg);
    if (configMap != null) {
      return configMap.get(tag);
    }
    return null;
  }

  public final boolean storeRemoteConfig(String appId,
      byte[] remoteConfigBlob, String lastModifiedTime,
      String eTag) {
    checkInitialized();
    assertOnExecutor();
    Preconditions.checkNonEmptyString(appId);
    // A blob that fails to parse is processed as the default message, which then replaces the
    // cached config for the app.
    ConfigMessage2Builder configBuilder =
        (ConfigMessage2Builder) parseRemoteConfig(appId, remoteConfigBlob).toBuilder();
    if (configBuilder == null) {
      return false;
    }
    // Same order as the database load: event names are sanitized in the builder before the
    // engines, cached config, tag, time, eTag and parameter map are taken from it.
    processEventConfig(appId, configBuilder);
    loadEesPrograms(appId, (ConfigMessage2) configBuilder.build());
    configs.put(appId, (ConfigMessage2) configBuilder.build());
    configTags.put(appId, configBuilder.getVersion());
    configTimestamps.put(appId, lastModifiedTime);
    eTags.put(appId, eTag);
    configValues.put(appId, buildConfigMap(
        (ConfigMessage2) configBuilder.build()));
    // The builder's tags list is stored through the database before the row update below.
    service.getDatabase().storeTags(appId,
        new ArrayList(
            configBuilder.getTagsList()));
    try {
      // The processed builder is reserialized and stored in place of the received blob; if that
      // throws, the original blob is written instead.
      configBuilder.build();
      remoteConfigBlob = ((ConfigMessage2) configBuilder.
          build()).toByteArray();
    } catch (RuntimeException e) {
      service.getLogger().getWarnLogger().log(
          "Unable to serialize reduced-size config. Storing full config instead. appId",
          AnalyticsLogger.wrapSensitive(appId), e);
    }
    ConfigDatabase database = service.getDatabase();
    Preconditions.checkNonEmptyString(appId);
    database.assertOnExecutor();
    database.checkInitialized();
    ContentValues values = new ContentValues();
    values.put("remote_config", remoteConfigBlob);
    values.put("config_last_modified_time", lastModifiedTime);
    // The e_tag column is written only under the same eTagFlag setting that controls reading it.
    if (database.service
        .getSettings().readBooleanFlag(
            null, ConfigKeys.eTagFlag)) {
      values.put("e_tag", eTag);
    }
    try {
      SQLiteDatabase sqlDatabase = database.getWritableDatabase();
      String[] whereArgs = new String[1];
      whereArgs[0] = appId;
      // An update that matches no row is logged as an error; no row is inserted, and the method
      // still returns true.
      if (sqlDatabase.update("apps", values,
          "app_id = ?", whereArgs) == 0L) {
        database.service.getLogger().getErrorLogger().log(
            "Failed to update remote config (got 0). appId",
            AnalyticsLogger.wrapSensitive(appId));
      }
    } catch (SQLiteException e) {
      // Storage errors are only logged; the in-memory caches keep the new config and the method
      // still returns true.
      database.service.getLogger().getErrorLogger().log(
          "Error storing remote config. appId",
          AnalyticsLogger.wrapSensitive(appId), e);
    }
    configs.put(appId, (ConfigMessage2) configBuilder.build());
    return true;
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }
}
