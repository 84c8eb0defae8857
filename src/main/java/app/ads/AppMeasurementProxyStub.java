/*
 * Unmarshals incoming binder transactions for a measurement proxy interface and routes each
 * numbered code to the matching abstract method, which a subclass implements. Each case reads its
 * arguments from the data parcel in a fixed order, checks for trailing data, calls the method,
 * then writes the no-exception header and any result to the reply. Codes outside 1 to 19 return
 * false, reporting the transaction as unhandled.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

import app.ads.ObjectWrapper;

/** Dispatches IAppMeasurementProxy transactions to the methods of {@link AppMeasurementProxy}. */
public abstract class AppMeasurementProxyStub extends BinderBase
    implements AppMeasurementProxy {

  /**
   * The descriptor names the remote interface this stub serves; both sides of the binder must use
   * the same string.
   */
  public AppMeasurementProxyStub() {
    super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
  }

  /**
   * Parcels are read sequentially, so each case must read its arguments in exactly the order the
   * caller wrote them, or later values are misread.
   */
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        {
          Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
          // In every case that takes arguments, the trailing-data check runs after all arguments
          // are read and before the implementation method is called.
          ParcelUtil.enforceNoDataAvail(data);
          setDefaultEventParameters(bundle);
          // The no-exception header is always written before any result, since the caller reads
          // that header first and then the return value.
          reply.writeNoException();
          break;
        }
      case 2:
        {
          Bundle bundle1 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
          ParcelUtil.enforceNoDataAvail(data);
          Bundle bundle2 = queryEventParameters(bundle1);
          reply.writeNoException();
          ParcelUtil.writeParcelable(reply, bundle2);
          break;
        }
      case 3:
        {
          String s = data.readString();
          String s1 = data.readString();
          Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
          ParcelUtil.enforceNoDataAvail(data);
          setConditionalUserProperty(s, s1, bundle2);
          reply.writeNoException();
          break;
        }
      case 4:
        {
          String s = data.readString();
          String s1 = data.readString();
          // The listener arrives as a strong binder and is wrapped as an ObjectWrapper; code 15
          // reads the same listener before its two strings, so the argument order differs between
          // registering and unregistering.
          ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
          ParcelUtil.enforceNoDataAvail(data);
          unregisterEventListener(s, s1, wrapper);
          reply.writeNoException();
          break;
        }
      case 5:
        {
          String s = data.readString();
          String s1 = data.readString();
          boolean z = ParcelUtil.readBoolean(data);
          ParcelUtil.enforceNoDataAvail(data);
          Map map = getUserProperties(s, s1, z);
          reply.writeNoException();
          // The map and list results use the generic Parcel writers, so their entries must be
          // types a Parcel can write.
          reply.writeMap(map);
          break;
        }
      case 6:
        {
          String s = data.readString();
          ParcelUtil.enforceNoDataAvail(data);
          int maxUserProperties = getMaxUserProperties(s);
          reply.writeNoException();
          reply.writeInt(maxUserProperties);
          break;
        }
      case 7:
        {
          Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
          ParcelUtil.enforceNoDataAvail(data);
          setUserProperties(bundle2);
          reply.writeNoException();
          break;
        }
      case 8:
        {
          String s = data.readString();
          String s1 = data.readString();
          Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
          ParcelUtil.enforceNoDataAvail(data);
          logEvent(s, s1, bundle2);
          reply.writeNoException();
          break;
        }
      case 9:
        {
          String s = data.readString();
          String s1 = data.readString();
          ParcelUtil.enforceNoDataAvail(data);
          List list3 = listConditionalUserProperties(s, s1);
          reply.writeNoException();
          reply.writeList(list3);
          break;
        }
      // Codes 10, 11, 12, 16, 17 and 18 take no arguments, so they skip the trailing-data check
      // and only write their result.
      case 10:
        {
          String appInstanceId = getAppInstanceId();
          reply.writeNoException();
          reply.writeString(appInstanceId);
          break;
        }
      case 11:
        {
          String currentScreenId = getCurrentScreenId();
          reply.writeNoException();
          reply.writeString(currentScreenId);
          break;
        }
      case 12:
        {
          long currentTimeMillis = getCurrentTimeMillis();
          reply.writeNoException();
          reply.writeLong(currentTimeMillis);
          break;
        }
      case 13:
        {
          String s = data.readString();
          ParcelUtil.enforceNoDataAvail(data);
          endSession(s);
          reply.writeNoException();
          break;
        }
      case 14:
        {
          String s = data.readString();
          ParcelUtil.enforceNoDataAvail(data);
          beginSession(s);
          reply.writeNoException();
          break;
        }
      case 15:
        {
          ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
          String s = data.readString();
          String s1 = data.readString();
          ParcelUtil.enforceNoDataAvail(data);
          registerEventListener(wrapper, s, s1);
          reply.writeNoException();
          break;
        }
      case 16:
        {
          String sessionId = getSessionId();
          reply.writeNoException();
          reply.writeString(sessionId);
          break;
        }
      case 17:
        {
          String gmpAppId = getGmpAppId();
          reply.writeNoException();
          reply.writeString(gmpAppId);
          break;
        }
      case 18:
        {
          String appName = getAppName();
          reply.writeNoException();
          reply.writeString(appName);
          break;
        }
      case 19:
        {
          Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
          ParcelUtil.enforceNoDataAvail(data);
          clearConditionalUserProperty(bundle2);
          reply.writeNoException();
          break;
        }
      default:
        {
          // Unknown codes leave the reply untouched.
          return false;
        }
    }
    // Every handled code ends here and reports the transaction as handled.
    return true;
  }
}
