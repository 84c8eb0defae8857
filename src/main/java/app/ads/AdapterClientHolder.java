/*
 * Creates an AdapterClient for the given Context and an AdapterImpl bound to that client and the
 * config, and keeps both for later use.
 */
package app.ads;

import android.content.Context;

public final class AdapterClientHolder implements AdapterInitializer {
   public final ProviderSource client;
   public final AdapterImpl adapter;

   public AdapterClientHolder(Context context, ClientConfig config) {
      AdapterClient adapterClient = new AdapterClient(context);
      this.client = adapterClient;
      this.adapter = new AdapterImpl(this.client, config);
   }
}
