package app.analytics2;

import android.os.Bundle;
import android.os.Parcel;

import app.measurement.InterfaceBinder;
import measurement.ParcelCodec;

import java.util.List;

/**
 * Binder stub for IMeasurementService.
 */
public abstract class MeasurementServiceStub extends InterfaceBinder implements MeasurementService2 {

  public MeasurementServiceStub() {
    super("com.google.android.gms.measurement.internal.IMeasurementService");
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
    // Codes 3 and 8 are not handled and fall to default. Arguments must be read in the order the
    // caller wrote them.
    switch (i) {
      case 1:
        EventParcel event = (EventParcel) ParcelCodec
            .readTypedObject(parcel, EventParcel.CREATOR);
        ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        // Rejects a parcel with leftover bytes after the expected arguments.
        ParcelCodec.enforceNoDataAvail(parcel);
        logEvent(event, conditionalUserProperty);
        // The exception header is written first, so a reply payload must always follow it.
        parcel2.writeNoException();
        return true;
      case 2:
        UserAttributeParcel attribute = (UserAttributeParcel) ParcelCodec
            .readTypedObject(parcel, UserAttributeParcel.CREATOR);
        ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        setUserProperty(attribute, conditionalUserProperty2);
        parcel2.writeNoException();
        return true;
      case 4:
        ConditionalUserProperty conditionalUserProperty3 = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        resetAppState(conditionalUserProperty3);
        parcel2.writeNoException();
        return true;
      case 5:
        EventParcel eventParcel = (EventParcel) ParcelCodec.readTypedObject(parcel, EventParcel.CREATOR);
        // The strings come after the event, and either may be null.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ParcelCodec.enforceNoDataAvail(parcel);
        sendEventToApp(eventParcel, readString, readString2);
        parcel2.writeNoException();
        return true;
      case 6:
        ConditionalUserProperty clearCachedDataForApp = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        resetAnalyticsData(clearCachedDataForApp);
        parcel2.writeNoException();
        return true;
      case 7:
        ConditionalUserProperty EncodedDataForPackage = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        // The flag is read after the property, matching the sender's order.
        boolean booleanValue = ParcelCodec.readBoolean(parcel);
        ParcelCodec.enforceNoDataAvail(parcel);
        List<UserAttributeParcel> appUserProperties = getAppUserProperties(
            EncodedDataForPackage, booleanValue);
        parcel2.writeNoException();
        // A null list is written as a -1 length, which the reader sees as null.
        parcel2.writeTypedList(appUserProperties);
        return true;
      case 9:
        EventParcel eventParcel2 = (EventParcel) ParcelCodec.readTypedObject(parcel, EventParcel.CREATOR);
        String readString3 = parcel.readString();
        ParcelCodec.enforceNoDataAvail(parcel);
        // A null array is written the same way as an empty marker of length -1.
        byte[] bArr = logAndBundleEvent(eventParcel2, readString3);
        parcel2.writeNoException();
        parcel2.writeByteArray(bArr);
        return true;
      case 10:
        // The long comes first, followed by three strings in fixed order.
        long readLong = parcel.readLong();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        ParcelCodec.enforceNoDataAvail(parcel);
        sendEventAtTime(readLong, readString4, readString5, readString6);
        parcel2.writeNoException();
        return true;
      case 11:
        ConditionalUserProperty property = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        String checkForPartialRedirect = getAppInstanceId(property);
        parcel2.writeNoException();
        // The string may be null.
        parcel2.writeString(checkForPartialRedirect);
        return true;
      case 12:
        UserPropertyParcel userProperty = (UserPropertyParcel) ParcelCodec
            .readTypedObject(parcel, UserPropertyParcel.CREATOR);
        ConditionalUserProperty conditionalUserProperty4 = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        updateConditionalUserProperty(userProperty, conditionalUserProperty4);
        parcel2.writeNoException();
        return true;
      case 13:
        UserPropertyParcel userProperty2 = (UserPropertyParcel) ParcelCodec
            .readTypedObject(parcel, UserPropertyParcel.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        setConditionalUserProperty(userProperty2);
        parcel2.writeNoException();
        return true;
      case 14:
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        // The boolean sits between the two strings and the property; reordering breaks decoding.
        boolean booleanValue2 = ParcelCodec.readBoolean(parcel);
        ConditionalUserProperty property2 = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        List<UserPropertyParcel> queryFilteredUserProperties = queryFilteredUserProperties(
            readString7, readString8, booleanValue2, property2);
        parcel2.writeNoException();
        parcel2.writeTypedList(queryFilteredUserProperties);
        return true;
      case 15:
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        String readString11 = parcel.readString();
        // The flag follows all three strings.
        boolean booleanValue3 = ParcelCodec.readBoolean(parcel);
        ParcelCodec.enforceNoDataAvail(parcel);
        List<UserPropertyParcel> userPropertiesAs = getUserPropertiesAs(readString9, readString10,
            readString11, booleanValue3);
        parcel2.writeNoException();
        parcel2.writeTypedList(userPropertiesAs);
        return true;
      case 16:
        String readString12 = parcel.readString();
        String readString13 = parcel.readString();
        ConditionalUserProperty property3 = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        List<ConditionalUserProperty> conditionalUserProperties = getConditionalUserProperties(
            readString12, readString13, property3);
        parcel2.writeNoException();
        parcel2.writeTypedList(conditionalUserProperties);
        return true;
      case 17:
        String readString14 = parcel.readString();
        String readString15 = parcel.readString();
        String readString16 = parcel.readString();
        ParcelCodec.enforceNoDataAvail(parcel);
        List<ConditionalUserProperty> conditionalUserPropertiesAs = getConditionalUserPropertiesAs(
            readString14, readString15, readString16);
        parcel2.writeNoException();
        parcel2.writeTypedList(conditionalUserPropertiesAs);
        return true;
      case 18:
        ConditionalUserProperty onActivityStarted = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        clearAppCache(onActivityStarted);
        parcel2.writeNoException();
        return true;
      case 19:
        // The bundle comes first, then the property.
        Bundle bundle = (Bundle) ParcelCodec.readTypedObject(parcel, Bundle.CREATOR);
        ConditionalUserProperty onActivityStopped = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        setDefaultEventParameters(bundle, onActivityStopped);
        parcel2.writeNoException();
        return true;
      case 20:
        ConditionalUserProperty property4 = (ConditionalUserProperty) ParcelCodec
            .readTypedObject(parcel, ConditionalUserProperty.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        runInitialization(property4);
        parcel2.writeNoException();
        return true;
      default:
        // Returning false lets the base binder treat the code as unknown.
        return false;
    }
  }
}
