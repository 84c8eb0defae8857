package app.ads;

import android.os.Bundle;

/** Packages the data about the installed adapters. */
public final class InstalledAdapterDataBinder implements BundleWriter {

   public final Bundle installedAdapterData;

   /**
    * adapterSettings is not kept.
    */
   public InstalledAdapterDataBinder(Bundle installedAdapterData, AdapterSettings adapterSettings) {
       this.installedAdapterData = installedAdapterData;
   }

  /** Adds the adapter data to the given Bundle unless the data is empty. */
  @Override
  public final void writeTo(Object target) {
    Bundle clientSettingsBundle = (Bundle) target;
    // With empty data the key is not written, so any value the target already holds under it
    // stays.
    if (!installedAdapterData.isEmpty()) {
      clientSettingsBundle.putBundle("installed_adapter_data", installedAdapterData);
    }
  }
}
