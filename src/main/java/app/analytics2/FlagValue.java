/*
 * Holds one configuration flag with a default and an optional loader, and resolves its current
 * value. getValue prefers a caller override and returns the default when InstanceHolder has no
 * instance. On the main thread it returns only the last refreshed value. On a worker thread it
 * first refreshes refreshedValue on each flag in ConfigKeys.allFlags() by calling that flag's
 * loader, then loads its own value directly. NO_VALUE is the shared lock guarding refreshedValue
 * across flags.
 */
package app.analytics2;

import java.util.Iterator;

public final class FlagValue {
   public static final Object NO_VALUE = new Object();
   public final Object lock;
   public volatile Object cachedValue;
   public volatile Object refreshedValue;
   public final String name;
   public final Object defaultValue;
   public final Object fallbackValue;
   public final Supplier loader;

   public FlagValue(String name, Object defaultValue, Object fallbackValue, Supplier loader, MeasurementConstants2 constants) {
      this.lock = new Object();
      this.cachedValue = null;
      this.refreshedValue = null;
      this.name = name;
      this.defaultValue = defaultValue;
      this.fallbackValue = fallbackValue;
      this.loader = loader;
   }

   public final Object getValue(Object override) {
      synchronized(this.lock) {
      }

      if (override != null) {
         return override;
      } else if (InstanceHolder.instance == null) {
         return this.defaultValue;
      } else {
         synchronized(NO_VALUE) {
            if (MainThreadChecker.isMainThread()) {
               // Nothing is loaded on the main thread, so a flag that was never refreshed, or was
               // refreshed to null, reports its default.
               return this.refreshedValue == null ? this.defaultValue : this.refreshedValue;
            }
         }

         try {
            Iterator iterator = ConfigKeys.allFlags().iterator();

            while(iterator.hasNext()) {
               FlagValue flag = (FlagValue)iterator.next();
               if (MainThreadChecker.isMainThread()) {
                  throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
               }

               // A loader that is absent or throws IllegalStateException leaves null, so
               // main-thread reads of that flag then give the default.
               Object value = null;

               try {
                  Supplier flagLoader = flag.loader;
                  if (flagLoader != null) {
                     value = flagLoader.loadValue();
                  }
               } catch (IllegalStateException e) {
               }

               synchronized(NO_VALUE) {
                  flag.refreshedValue = value;
               }
            }
         } catch (SecurityException e) {
         }

         // A SecurityException ends the refresh early, but this flag is still loaded here, and its
         // own load failures return the default.
         Supplier loader = this.loader;
         if (loader == null) {
            return this.defaultValue;
         } else {
            try {
               return loader.loadValue();
            } catch (SecurityException e) {
               return this.defaultValue;
            } catch (IllegalStateException e) {
               return this.defaultValue;
            }
         }
      }
   }

   public final String getName() {
      return this.name;
   }
}
