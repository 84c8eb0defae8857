package app.ads;

/**
 * A {@link Provider3} that returns the settings of an {@link AppSettings} instance.
 */
public final class RwSupplierAdapter implements Provider3 {
   public final AppSettings source;

   public RwSupplierAdapter(final AppSettings source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      // Calls getSettings() on every get; nothing is cached here.
      return this.source.getSettings();
   }
}
