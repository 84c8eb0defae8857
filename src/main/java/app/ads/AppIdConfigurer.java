/*
 * Registers with a remote service when configure is called, passing the wrapped context, the
 * stored key and the context's package name.
 */
package app.ads;

import android.content.Context;

import app.ads.ObjectUnwrapper;

public final class AppIdConfigurer implements Configurer {
  public final Context context;
  public final String key;

  public AppIdConfigurer(Context context, String key) {
    this.context = context;
    this.key = key;
  }

  @Override
  public final void configure(RemoteService service) {
    service.registerEventListener(
        ObjectUnwrapper.wrap(context),
        key,
        context.getPackageName()
    );
  }
}
