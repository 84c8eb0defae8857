/*
 * Turns the app settings config JSON into lookup tables for ad mediation. mediationConfigs maps
 * each format and ad unit to its bidding adapter entries, adapters holds a placeholder per adapter
 * class name, and adapterConfigs holds signal adapter settings. reloadAll clears all three maps
 * and rebuilds them, loading ad unit settings first and signal adapters second, and
 * scheduleRefresh runs that rebuild on the supplied executor. getAdapters and getAdapterConfigs
 * are synchronized on the instance like the loaders, so they do not interleave with a rebuild.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ads.client.AdServiceRegistry;
import ads.ServiceLocator;
import ads.core.VerboseLog;

public final class AdConfigManager {
   public final Executor executor;
   /**
    * Replaced on each loadAdUnitSettings and null when the config has no ad_unit_patterns;
    * getAdapters matches against it when an ad unit has no direct entry.
    */
   public JSONObject adUnitPatterns;
   public final Map adapters = new HashMap();
   /**
    * Adapter class name to SignalInfo; a later item with the same class name replaces an earlier
    * one.
    */
   public final Map adapterConfigs = new HashMap();
   /**
    * Format to a map of ad unit id to a list of AdapterEntry; lists only grow, so only the clear
    * in reloadAll removes old entries.
    */
   public final Map mediationConfigs = new HashMap();

   /** The app's content URL (MobileAdsManager.setAdContentUrl). */
   public String contentUrl;

   public AdConfigManager(Executor executor) {
      this.executor = executor;
   }

   /**
    * Every top-level value is stored as a string via optString, e.g. {"a":1} gives a="1"; a null
    * object yields an empty Bundle.
    */
   public static final Bundle jsonToBundle(JSONObject object) {
      Bundle bundle = new Bundle();
      if (object != null) {
         Iterator keys = object.keys();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            bundle.putString(key, object.optString(key, ""));
         }
      }

      return bundle;
   }

   public final synchronized void loadSignalAdapters() {
      // Loads only when the local override is off and the SIGNAL_ADAPTERS flag is on; otherwise
      // the map stays empty after reloadAll.
      if (!(Boolean)LocalOverrides.signalsFlag.get()) {
         Flag flag = FeatureFlags3.SIGNAL_ADAPTERS;
         if ((Boolean)AdServiceRegistry.getInstance().get(flag)) {
            JSONObject config = ServiceLocator.getThreadPool().getCsiRequestSink().getAppSettings().getConfigJson();
            if (config == null) {
               return;
            }

            try {
               // getJSONArray throws when the key is missing, so that case ends in the catch with
               // nothing added; a malformed item keeps the items parsed before it.
               JSONArray signalAdapters = config.getJSONArray("signal_adapters");

               for(int index = 0; index < signalAdapters.length(); ++index) {
                  JSONObject adapterJson = signalAdapters.getJSONObject(index);
                  Bundle data = jsonToBundle(adapterJson.optJSONObject("data"));
                  String className = adapterJson.optString("adapter_class_name");
                  boolean render = adapterJson.optBoolean("render", false);
                  boolean collectSignals = adapterJson.optBoolean("collect_signals", false);
                  if (!TextUtils.isEmpty(className)) {
                     this.adapterConfigs.put(className, new SignalInfo(className, collectSignals, render, data));
                  }
               }
            } catch (JSONException e) {
               VerboseLog.logVerbose("Malformed config loading JSON.", e);
            }

            return;
         }
      }

   }

   public final void scheduleRefresh() {
      // Starts one rebuild on the executor now and queues another with the sink, which, when run,
      // rebuilds on the executor again.
      ServiceLocator.getThreadPool().getCsiRequestSink().addPendingTask(() -> this.executor.execute(() -> {
            this.reloadAll();
         }));
      this.executor.execute(() -> this.reloadAll());
   }

   public final synchronized void addMediationConfig(String format, String adUnitId, List entries) {
      // Calls with an empty format or ad unit id are ignored, which also drops settings whose
      // ad_unit_id was missing.
      if (!TextUtils.isEmpty(format) && !TextUtils.isEmpty(adUnitId)) {
         Map existing = (Map)this.mediationConfigs.get(format);
         Map byAdUnit = existing;
         if (existing == null) {
            byAdUnit = new HashMap();
         }

         this.mediationConfigs.put(format, byAdUnit);
         List existingEntries = (List)byAdUnit.get(adUnitId);
         List merged = existingEntries;
         if (existingEntries == null) {
            merged = new ArrayList();
         }

         // Appends rather than replaces: two settings for one format and ad unit with 2 and 3
         // entries leave a list of 5.
         merged.addAll(entries);
         byAdUnit.put(adUnitId, merged);
      }

   }

   public final synchronized void loadAdUnitSettings() {
      JSONObject config = ServiceLocator.getThreadPool().getCsiRequestSink().getAppSettings().getConfigJson();
      if (config != null) {
         try {
            JSONArray settings = config.optJSONArray("ad_unit_id_settings");
            // Set before the loop, so a JSON error inside the loop still leaves the new patterns
            // in place.
            this.adUnitPatterns = config.optJSONObject("ad_unit_patterns");
            if (settings != null) {
               for(int index = 0; index < settings.length(); ++index) {
                  JSONObject setting = settings.getJSONObject(index);
                  Flag flag = FeatureFlags3.LOWERCASE_AD_UNIT_ID;
                  String adUnitId;
                  // With the flag on, ids are lowercased with Locale.ROOT so stored keys do not
                  // depend on the device locale.
                  if (((Boolean)AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
                     adUnitId = setting.optString("ad_unit_id", "").toLowerCase(Locale.ROOT);
                  } else {
                     adUnitId = setting.optString("ad_unit_id", "");
                  }

                  String format = setting.optString("format", "");
                  ArrayList entries = new ArrayList();
                  JSONObject mediationConfig = setting.optJSONObject("mediation_config");
                  JSONArray adNetworks;
                  // A setting without ad_networks still registers an empty list, so getAdapters
                  // finds it directly and returns an empty map instead of trying the pattern
                  // fallback.
                  if (mediationConfig != null && (adNetworks = mediationConfig.optJSONArray("ad_networks")) != null) {
                     for(int networkIndex = 0; networkIndex < adNetworks.length(); ++networkIndex) {
                        entries.addAll(this.parseRtbAdapters(adNetworks.getJSONObject(networkIndex), format));
                     }
                  }

                  this.addMediationConfig(format, adUnitId, entries);
               }
            }
         } catch (JSONException e) {
            VerboseLog.logVerbose("Malformed config loading JSON.", e);
         }

      }
   }

   public final synchronized void reloadAll() {
      // Clearing first matters because addMediationConfig appends; without it each reload would
      // duplicate every entry.
      this.adapterConfigs.clear();
      this.adapters.clear();
      this.mediationConfigs.clear();
      this.loadAdUnitSettings();
      this.loadSignalAdapters();
   }

   public final synchronized Map getAdapters(String format, String adUnitId) {
      if (!TextUtils.isEmpty(format) && !TextUtils.isEmpty(adUnitId)) {
         Map byAdUnit = (Map)this.mediationConfigs.get(format);
         if (byAdUnit == null) {
            return ImmutableMap.of();
         } else {
            List entries = (List)byAdUnit.get(adUnitId);
            // The direct lookup uses the id exactly as passed; only the pattern result is
            // lowercased when the flag is on.
            if (entries == null) {
               // Fall back to the configured pattern that matches this ad unit.
               String pattern = AdUnitPatternMatcher.match(this.adUnitPatterns, adUnitId, format);
               Flag flag = FeatureFlags3.LOWERCASE_AD_UNIT_ID;
               String key;
               if (((Boolean)AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
                  key = pattern.toLowerCase(Locale.ROOT);
               } else {
                  key = pattern;
               }

               entries = (List)byAdUnit.get(key);
            }

            if (entries == null) {
               return ImmutableMap.of();
            } else {
               // Groups extras by class name in list order, e.g. entries A(e1), B(e2), A(e3) give
               // {A:[e1,e3], B:[e2]}.
               HashMap grouped = new HashMap();
               Iterator iterator = entries.iterator();

               while(iterator.hasNext()) {
                  AdapterEntry entry = (AdapterEntry)iterator.next();
                  String className = entry.adapterClassName;
                  if (!grouped.containsKey(className)) {
                     grouped.put(className, new ArrayList());
                  }

                  ((List)grouped.get(className)).add(entry.extras);
               }

               return ImmutableMap.copyOf(grouped);
            }
         }
      } else {
         return ImmutableMap.of();
      }
   }

   public final synchronized List parseRtbAdapters(JSONObject network, String format) {
      ArrayList result = new ArrayList();
      // A null network, or one without rtb_adapters, gives an empty list.
      if (network == null) {
         return result;
      } else {
         // One Bundle is built per network and passed to every entry made from it.
         Bundle data = jsonToBundle(network.optJSONObject("data"));
         JSONArray rtbAdapters = network.optJSONArray("rtb_adapters");
         if (rtbAdapters == null) {
            return result;
         } else {
            ArrayList classNames = new ArrayList();

            for(int index = 0; index < rtbAdapters.length(); ++index) {
               String className = rtbAdapters.optString(index, "");
               if (!TextUtils.isEmpty(className)) {
                  classNames.add(className);
               }
            }

            Iterator iterator = classNames.iterator();

            while(iterator.hasNext()) {
               String className = (String)iterator.next();
               // Registers a placeholder for each new class name, so each name added to the result
               // also has an entry in adapters.
               this.ensureAdapter(className);
               if ((AdapterEntry)this.adapters.get(className) != null) {
                  result.add(new AdapterEntry(className, format, data));
               }
            }

            return result;
         }
      }
   }

   /**
    * Adds a placeholder with an empty format and an empty Bundle the first time a non-empty class
    * name is seen; later calls keep the existing entry.
    */
   public final synchronized void ensureAdapter(String className) {
      if (TextUtils.isEmpty(className)) {
         return;
      }

      if (this.adapters.containsKey(className)) {
         return;
      }

      this.adapters.put(className, new AdapterEntry(className, "", new Bundle()));
   }

   public final synchronized void setContentUrl(String contentUrl) {
      this.contentUrl = contentUrl;
   }

   public final synchronized Map getAdapterConfigs() {
      return ImmutableMap.copyOf(this.adapterConfigs);
   }
}
