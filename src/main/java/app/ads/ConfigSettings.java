package app.ads;

import ads.core.SettingsStore;

/**
 * The app-measurement NPA setting the config hands the ad client, kept in the settings store
 * with the time it was set.
 */
public final class ConfigSettings {
   public final SettingsStore store;

   public ConfigSettings(SettingsStore store) {
      this.store = store;
   }

   /** Stores the NPA value (-1 reset, 1 on, 0 off) and its timestamp. */
   public final void update(int npa, long timestamp) {
      this.store.setSdAppMeasureNpa(npa);
      this.store.setSdAppMeasureNpaTs(timestamp);
   }
}
