package app.rpc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.wrappers.PackageManagers;

/**
 * What the installed services app offers for registration: its version code, and how it takes
 * requests (0 not at all, 1 the REGISTER service, 2 the TOKEN_REQUEST receiver). Values are looked
 * up once found.
 */
public final class EventCache {
  public final Context context;
  public int versionCode;
  public int serviceType;

  public EventCache(Context context) {
    this.context = context;
  }

  public synchronized int getVersionCode() {
    if (versionCode == 0) {
      try {
        versionCode = PackageManagers.get(context).getPackageInfo("com.google.android.gms", 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        return -1;
      }
    }
    return versionCode;
  }

  public synchronized int getServiceType() {
    if (serviceType == 0) {
      PackageManager packageManager = context.getPackageManager();
      if (!packageManager.queryBroadcastReceivers(
          new Intent("com.google.iid.TOKEN_REQUEST").setPackage("com.google.android.gms"), 0).isEmpty()) {
        serviceType = 2;
      } else if (!packageManager.queryIntentServices(
          new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"), 0).isEmpty()) {
        serviceType = 1;
      }
    }
    return serviceType;
  }
}
