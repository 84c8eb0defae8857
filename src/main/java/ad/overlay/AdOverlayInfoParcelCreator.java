/*
 * Rebuilds an AdOverlayInfoParcel from a parcel that holds a sequence of id-tagged fields.
 * createFromParcel first reads an object header that gives the end position of this object. It
 * then loops, reading one field header at a time and storing the value in a local chosen by the
 * field's id, and skips any id it does not handle. Once the loop reaches the end position, all 25
 * locals are passed to the AdOverlayInfoParcel constructor in a fixed order.
 */
package ad.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ads.MapOptions;
import app.parcel.SafeParcelReader;
import app.ads.VersionInfo;

/**
 * The creator for the AdOverlayInfoParcel.
 * 
 */
public final class AdOverlayInfoParcelCreator implements Parcelable.Creator
{

	@Override
	public Object createFromParcel(Parcel parcel)
	{
		// The returned value is used as the end position of this object, so the loop below stops
		// there rather than at the end of the parcel.
		int size = SafeParcelReader.readObjectHeader(parcel);
		// Each local keeps its default when its field id never appears: null for objects, false
		// for muteable and 0 for orientation and htmlResource.
		OverlayParcel overlayParcel = null;
		IBinder isReady = null;
		IBinder persistentMenu = null;
		IBinder unclickable = null;
		IBinder tracker = null;
		String url = null;
		boolean muteable = false;
		String zoom = null;
		IBinder onShakeListener = null;
		int orientation = 0;
		int htmlResource = 0;
		String adRequestId = null;
		VersionInfo overlayListener = null;
		String provider = null;
		MapOptions mapOptions = null;
		IBinder locationManager = null;
		String propertyId = null;
		IBinder trackingInfo = null;
		IBinder forcedInterstitial = null;
		IBinder clickTracker = null;
		IBinder impressionTracker = null;
		String secSensitive = null;
		String info = null;
		IBinder willReportAdLocation = null;
		IBinder willReportAdLocationMapCenter = null;
		
		//get the data position
		while(parcel.dataPosition() < size)
		{
			int header = SafeParcelReader.readHeader(parcel);
			// If an id occurs twice, the later value overwrites the earlier one; id 15 and any id
			// outside 2 to 27 have no case and fall to the default branch.
			switch(SafeParcelReader.getFieldId(header))
			{
				case 2:
					overlayParcel = 
						SafeParcelReader.createParcelable(parcel, 
						                                  header, 
						                                  OverlayParcel.CREATOR);
					break;
				case 3:
					isReady = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 4:
					persistentMenu = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 5:
					unclickable = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 6:
					tracker = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 7:
					url = SafeParcelReader.readString(parcel, header);
					break;
				case 8:
					muteable = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 9:
					zoom = SafeParcelReader.readString(parcel, header);
					break;
				case 10:
					onShakeListener = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 11:
					orientation = SafeParcelReader.readInt(parcel, header);
					break;
				case 12:
					htmlResource = SafeParcelReader.readInt(parcel, header);
					break;
				case 13:
					adRequestId = SafeParcelReader.readString(parcel, header);
					break;
				case 14:
					overlayListener = 
						SafeParcelReader.createParcelable(parcel, 
						                                  header, 
						                                  VersionInfo.CREATOR);
					break;
				case 16:
					provider = SafeParcelReader.readString(parcel, header);
					break;
				case 17:
					mapOptions = 
						SafeParcelReader.createParcelable(parcel, 
						                                  header, 
						                                  MapOptions.CREATOR);
					break;
				case 18:
					locationManager = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 19:
					propertyId = SafeParcelReader.readString(parcel, header);
					break;
				case 20:
					trackingInfo = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 21:
					forcedInterstitial = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 22:
					clickTracker = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 23:
					impressionTracker = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 24:
					secSensitive = SafeParcelReader.readString(parcel, header);
					break;
				case 25:
					info = SafeParcelReader.readString(parcel, header);
					break;
				case 26:
					willReportAdLocation = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 27:
					willReportAdLocationMapCenter = SafeParcelReader.readIBinder(parcel, header);
					break;
				default:
					// Skipping instead of failing lets the parcel carry fields this creator does
					// not read, and the loop goes on from the next header.
					SafeParcelReader.skipField(parcel, header); break;
			}
		}
		// This runs only after the loop has exited, that is, once the data position is at or past
		// the recorded end.
		SafeParcelReader.ensureAtEnd(parcel, size);
		
		// The argument order must match the AdOverlayInfoParcel constructor's parameters exactly,
		// because many neighbouring arguments share the type IBinder or String and a swap would
		// still compile.
		return new AdOverlayInfoParcel(
				overlayParcel,
				isReady,
				persistentMenu,
				unclickable,
				tracker,
				url,
				muteable,
				zoom,
				onShakeListener,
				orientation,
				htmlResource,
				adRequestId,
				overlayListener,
				provider,
				mapOptions,
				locationManager,
				propertyId,
				trackingInfo,
				forcedInterstitial,
				clickTracker,
				impressionTracker,
				secSensitive,
				info,
				willReportAdLocation,
				willReportAdLocationMapCenter);
	}

	@Override
	public Object[] newArray(int i)
	{
		// The array is created as AdOverlayInfoParcel[] but returned as Object[], and all of its
		// slots start as null.
		return new AdOverlayInfoParcel[i];
	}

}
