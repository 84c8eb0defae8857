/*
 * Reads back the id-tagged fields that OverlayParcel.writeToParcel writes and passes them to
 * OverlayParcel's full constructor. The loop runs until the data position reaches the end position
 * read from the object header. It stores each field by its id and skips any id it does not handle.
 */
package ad.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * This creator is responsible for actually instantiating an instance of the
 * OverlayParcel class.
 * 
 */
public final class OverlayParcelCreator implements Parcelable.Creator
{

	/**
	 * Rebuild an overlay parcel from the fields read out of a parcel.
	 */
	@Override
	public Object createFromParcel(Parcel parcel)
	{
		// selection holds the object's end position, not a choice, and the loop stops once the
		// data position reaches it.
		int selection = SafeParcelReader.readObjectHeader(parcel);
		
		String appId = null;
		String tag = null;
		String body = null;
		String link = null;
		String actionName = null;
		String label = null;
		String description = null;
		// Fields that never appear stay null, and shouldFinish stays false.
		boolean shouldFinish = false;
		Intent intent = null;
		IBinder listenerBinder = null;
		
		for(; parcel.dataPosition() < selection;)
		{
			int index = SafeParcelReader.readHeader(parcel);
			int field = SafeParcelReader.getFieldId(index);
			
			// A repeated id overwrites the earlier value, and any id outside 2 to 11 falls to
			// skipField.
			switch(field)
			{
				case 2 : appId = SafeParcelReader.readString(parcel, index); break;
				case 3 : tag      = SafeParcelReader.readString(parcel, index); break;
				case 4 : body = SafeParcelReader.readString(parcel, index); break;
				case 5 : link = SafeParcelReader.readString(parcel, index); break;
				case 6 : actionName = SafeParcelReader.readString(parcel, index); break;
				case 7 : label = SafeParcelReader.readString(parcel, index); break;
				case 8 : description = SafeParcelReader.readString(parcel, index); break;
				case 9 : 
					intent = SafeParcelReader.createParcelable(parcel, 
					                                           index, 
					                                           Intent.CREATOR);
					break;
				case 10: 
					listenerBinder = SafeParcelReader.readIBinder(parcel, index);
					break;
				case 11: 
					shouldFinish = SafeParcelReader.readBoolean(parcel, index);
					break;
				default : SafeParcelReader.skipField(parcel, index); 
					break;
			}
		}
		
		SafeParcelReader.ensureAtEnd(parcel, selection);
		
		// listenerBinder is passed in as a binder, and the constructor unwraps it into the
		// listener field.
		return new OverlayParcel(
				appId, tag, body, link, actionName, label, description,
				intent, listenerBinder, shouldFinish);
	}

	@Override
	public Object[] newArray(int size)
	{
		// Return an array of the given size
		return new OverlayParcel[size];
	}

}
