/*
 * Keeps one process-wide holder that knows about an optional lite SDK loaded by reflection and,
 * when flags allow, uses it to supply the SDK version and an adapter creator. getInstance must be
 * called first. On its first call it decides, from a version flag, whether to load the lite SDK
 * binder, and later calls reuse that choice. getVersionInfo and setAdapterCreator fall back to
 * local values whenever the lite SDK is absent, throws RemoteException or returns null.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import ads.client.AdSizeParcel;
import ads.client.LiteSdkInfo;
import ads.client.LiteSdkInfoStub;
import ads.core.DebugHelper;
import ads.ServiceLocator;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AdSdkInfoHolder {
  /**
   * Set under the class lock by the first getInstance call and returned by every later one.
   */
  public static AdSdkInfoHolder instance;
  public final Context context;
  public final LiteSdkInfo liteSdkInfo;
  /**
   * Holds the adapter creator; setAdapterCreator only writes while it is still null, so the first
   * value set wins.
   */
  public final AtomicReference adapterCreatorRef = new AtomicReference();

  public AdSdkInfoHolder(Context context, LiteSdkInfo liteSdkInfo) {
    this.context = context;
    this.liteSdkInfo = liteSdkInfo;
  }

  public static AdSdkInfoHolder getInstance(Context context) {
    synchronized (AdSdkInfoHolder.class) {
      if (instance != null) {
        return instance;
      }
      Context applicationContext = context.getApplicationContext();
      long longValue = ((Long) RetrieverFlags.dynamiteVersionFlag.get()).longValue();
      // The lite SDK is loaded only when the flag value is positive and no greater than the fixed
      // bound; zero, negative or larger values leave it null.
      LiteSdkInfo loadLiteSdkInfo =
          longValue > 0 && longValue <= 221310600
              ? loadLiteSdkInfo(applicationContext)
              : null;
      AdSdkInfoHolder adSdkInfoHolder = new AdSdkInfoHolder(applicationContext, loadLiteSdkInfo);
      instance = adSdkInfoHolder;
      return adSdkInfoHolder;
    }
  }

  /**
   * Constructs the named class reflectively through its Context constructor and wraps the
   * resulting binder. A missing class or constructor, a failed construction or an object that is
   * not an IBinder is logged and yields null.
   */
  public static LiteSdkInfo loadLiteSdkInfo(Context context) {
    try {
      return LiteSdkInfoStub.asInterface(
          (IBinder)
              context.getClassLoader()
                  .loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
                  .getConstructor(Context.class)
                  .newInstance(context));
    } catch (ClassCastException
        | ClassNotFoundException
        | NoSuchMethodException
        | IllegalAccessException
        | InstantiationException
        | InvocationTargetException e) {
      AdLog.error("Failed to retrieve lite SDK info.", e);
      return null;
    }
  }

  public final VersionInfo getVersionInfo(int i, boolean z, int i2) {
    ServiceLocator.getViewUtils();
    boolean isDebuggable = DebugHelper.isEnabled(this.context);
    VersionInfo versionInfo =
        new VersionInfo(221310000, i2, true, isDebuggable);
    if (!((Boolean) RetrieverFlags.versionNumberEnabledFlag.get()).booleanValue()) {
      return versionInfo;
    }
    LiteSdkInfo liteSdkInfo = this.liteSdkInfo;
    AdSizeParcel versionParcel = null;
    // A RemoteException is swallowed, which leaves versionParcel null so the local version info is
    // returned.
    if (liteSdkInfo != null) {
      try {
        versionParcel = liteSdkInfo.getLiteSdkVersion();
      } catch (RemoteException unused) {
      }
    }
    return versionParcel == null
        ? versionInfo
        :
            new VersionInfo(
                221310000, versionParcel.getVersion(), true, isDebuggable);
  }

  public final void setAdapterCreator(RequestInfo adapterCreator) {
    if (!((Boolean) RetrieverFlags.adapterEnabledFlag.get()).booleanValue()) {
      this.adapterCreatorRef.compareAndSet(null, adapterCreator);
      return;
    }
    // With the flag on, a creator from the lite SDK takes precedence over the argument. A missing
    // SDK, a RemoteException or a null result falls back to the argument.
    LiteSdkInfo liteSdkInfo = this.liteSdkInfo;
    RequestInfo remoteAdapterCreator;
    if (liteSdkInfo != null) {
      try {
        remoteAdapterCreator = liteSdkInfo.getAdapterCreator();
      } catch (RemoteException unused) {
        remoteAdapterCreator = null;
      }
    } else {
      remoteAdapterCreator = null;
    }
    this.adapterCreatorRef.compareAndSet(
        null,
        remoteAdapterCreator != null ? remoteAdapterCreator : adapterCreator);
  }

  /**
   * Returns null until setAdapterCreator has run.
   */
  public final RequestInfo getAdapterCreator() {
    return (RequestInfo) this.adapterCreatorRef.get();
  }
}
