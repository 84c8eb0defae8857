/*
 * Decodes incoming binder transactions for the measurement service and calls the matching handler
 * method. dispatchTransaction switches on the transaction code, reads that code's arguments in a
 * fixed order, checks that nothing is left in the request, calls the handler, then writes a
 * no-exception marker and any return value into the reply. Codes it does not list, such as 3 and
 * 8, return false. Subclasses supply the handlers, and each case's read order must match the order
 * in which the caller wrote the arguments.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

import java.util.List;

/**
 * Binder stub for IMeasurementService.
 */
public abstract class MeasurementServiceStub extends BinderBase implements MeasurementService2 {

  /**
   * The interface descriptor string is passed up to BinderBase.
   */
  public MeasurementServiceStub() {
    super("com.google.android.gms.measurement.internal.IMeasurementService");
  }

  /** Codes 5, 7 and 13, which only the service side handles. */
  public abstract void sendEventToApp(EventParcel event, String packageName, String origin);

  /**
   * Handler for code 7; its list is written back to the caller as a typed list.
   */
  public abstract List getAppUserProperties(ConditionalUserProperty appInfo, boolean includeInternal);

  /**
   * Handler for code 13, which takes only the property; code 12 calls a two-argument
   * setConditionalUserProperty instead.
   */
  public abstract void setConditionalUserProperty(UserPropertyParcel property);

  /**
   * i is the transaction code, parcel the request, parcel2 the reply; i2 is not read here.
   */
  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    switch (i) {
      // Code 1: an EventParcel, then a ConditionalUserProperty, both passed to uploadBatch.
      case 1:
        EventParcel event = (EventParcel) ParcelUtil
            .readParcelable(parcel, EventParcel.CREATOR);
        ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        // Each case calls this only after reading its last argument, so any new argument must be
        // read before it.
        ParcelUtil.enforceNoDataAvail(parcel);
        uploadBatch(event, conditionalUserProperty);
        // Cases with a result write the no-exception marker first and the value after it, so the
        // caller reads the status before the value.
        parcel2.writeNoException();
        return true;
      // Code 2: a UserAttributeParcel and a ConditionalUserProperty for logEventAndSend.
      case 2:
        UserAttributeParcel attribute = (UserAttributeParcel) ParcelUtil
            .readParcelable(parcel, UserAttributeParcel.CREATOR);
        ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        logEventAndSend(attribute, conditionalUserProperty2);
        parcel2.writeNoException();
        return true;
      // Code 4: a single ConditionalUserProperty for clearStoredData.
      case 4:
        ConditionalUserProperty conditionalUserProperty3 = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        clearStoredData(conditionalUserProperty3);
        parcel2.writeNoException();
        return true;
      // Code 5: an event, then two strings passed in order as package name and origin.
      case 5:
        EventParcel eventParcel = (EventParcel) ParcelUtil.readParcelable(parcel, EventParcel.CREATOR);
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        sendEventToApp(eventParcel, readString, readString2);
        parcel2.writeNoException();
        return true;
      // Code 6: a single ConditionalUserProperty for resetData.
      case 6:
        ConditionalUserProperty clearCachedDataForApp = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        resetData(clearCachedDataForApp);
        parcel2.writeNoException();
        return true;
      case 7:
        ConditionalUserProperty EncodedDataForPackage = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        // The boolean follows the property in the request and becomes includeInternal.
        boolean booleanValue = ParcelUtil.readBoolean(parcel);
        ParcelUtil.enforceNoDataAvail(parcel);
        List<UserAttributeParcel> appUserProperties = getAppUserProperties(
            EncodedDataForPackage, booleanValue);
        parcel2.writeNoException();
        // Parcel.writeTypedList writes a null list as a length of -1, so the caller can tell null
        // from empty.
        parcel2.writeTypedList(appUserProperties);
        return true;
      // Code 9: an event and a string; the returned bytes go back through writeByteArray, which
      // also handles null.
      case 9:
        EventParcel eventParcel2 = (EventParcel) ParcelUtil.readParcelable(parcel, EventParcel.CREATOR);
        String readString3 = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        byte[] bArr = getSessionBytes(eventParcel2, readString3);
        parcel2.writeNoException();
        parcel2.writeByteArray(bArr);
        return true;
      // Code 10: a long, then three strings, read in that order for setCurrentScreen.
      case 10:
        long readLong = parcel.readLong();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        setCurrentScreen(readLong, readString4, readString5, readString6);
        parcel2.writeNoException();
        return true;
      case 11:
        ConditionalUserProperty property = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        // The string from getAppInstanceId may be null; writeString encodes null as well.
        String checkForPartialRedirect = getAppInstanceId(property);
        parcel2.writeNoException();
        parcel2.writeString(checkForPartialRedirect);
        return true;
      // Code 12: a UserPropertyParcel before the ConditionalUserProperty, unlike code 13, which
      // carries only the UserPropertyParcel.
      case 12:
        UserPropertyParcel userProperty = (UserPropertyParcel) ParcelUtil
            .readParcelable(parcel, UserPropertyParcel.CREATOR);
        ConditionalUserProperty conditionalUserProperty4 = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        setConditionalUserProperty(userProperty, conditionalUserProperty4);
        parcel2.writeNoException();
        return true;
      case 13:
        UserPropertyParcel userProperty2 = (UserPropertyParcel) ParcelUtil
            .readParcelable(parcel, UserPropertyParcel.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        setConditionalUserProperty(userProperty2);
        parcel2.writeNoException();
        return true;
      // Code 14: two strings, a boolean, then a property, passed to getEvents in the same order.
      case 14:
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        boolean booleanValue2 = ParcelUtil.readBoolean(parcel);
        ConditionalUserProperty property2 = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        List<UserPropertyParcel> queryFilteredUserProperties = getEvents(
            readString7, readString8, booleanValue2, property2);
        parcel2.writeNoException();
        parcel2.writeTypedList(queryFilteredUserProperties);
        return true;
      // Code 15: three strings and a boolean for getUserAttributes.
      case 15:
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        String readString11 = parcel.readString();
        boolean booleanValue3 = ParcelUtil.readBoolean(parcel);
        ParcelUtil.enforceNoDataAvail(parcel);
        List<UserPropertyParcel> userPropertiesAs = getUserAttributes(readString9, readString10,
            readString11, booleanValue3);
        parcel2.writeNoException();
        parcel2.writeTypedList(userPropertiesAs);
        return true;
      // Code 16: two strings and a property for getUserProperties.
      case 16:
        String readString12 = parcel.readString();
        String readString13 = parcel.readString();
        ConditionalUserProperty property3 = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        List<ConditionalUserProperty> conditionalUserProperties = getUserProperties(
            readString12, readString13, property3);
        parcel2.writeNoException();
        parcel2.writeTypedList(conditionalUserProperties);
        return true;
      // Code 17: three strings for getConditionalUserPropertiesFromDb.
      case 17:
        String readString14 = parcel.readString();
        String readString15 = parcel.readString();
        String readString16 = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        List<ConditionalUserProperty> conditionalUserPropertiesAs = getConditionalUserPropertiesFromDb(
            readString14, readString15, readString16);
        parcel2.writeNoException();
        parcel2.writeTypedList(conditionalUserPropertiesAs);
        return true;
      // Code 18 passes its property to onActivityStopped.
      case 18:
        ConditionalUserProperty onActivityStarted = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        onActivityStopped(onActivityStarted);
        parcel2.writeNoException();
        return true;
      // Code 19: a Bundle read through Bundle.CREATOR, then a property, passed to setConsent.
      case 19:
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        ConditionalUserProperty onActivityStopped = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        setConsent(bundle, onActivityStopped);
        parcel2.writeNoException();
        return true;
      // Code 20: a single property for onAppBackground.
      case 20:
        ConditionalUserProperty property4 = (ConditionalUserProperty) ParcelUtil
            .readParcelable(parcel, ConditionalUserProperty.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        onAppBackground(property4);
        parcel2.writeNoException();
        return true;
      // An unhandled code leaves the reply untouched and reports false.
      default:
        return false;
    }
  }
}
