/*
 * Holds overlay data in final fields and writes it to a parcel as id-tagged fields 2 to 11, which
 * OverlayParcelCreator reads back by the same ids. The two shorter constructors set the fields
 * they do not take to null, set shouldFinish to false, and wrap the callback into a binder for the
 * full constructor. The full constructor unwraps that binder back into an OverlayCallback.
 * writeToParcel wraps the callback into a binder again, so the callback crosses the parcel only as
 * a binder.
 */
package ad.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

/**
 * Parcelable overlay data: a set of strings, an optional intent and a
 * callback carried as a binder.
 * 
 */
public final class OverlayParcel extends AbstractSafeParcelable
{
	/**
	 * Parcel readers use this creator to rebuild instances, including AdOverlayInfoParcelCreator
	 * for its field 2.
	 */
	public static final Parcelable.Creator<OverlayParcel> CREATOR = 
			new OverlayParcelCreator();

	public final String appId;
	public final String tag;
	public final String body;
	public final String link;
	public final String actionName;
	public final String label;
	public final String description;
	public final Intent intent;
	public final OverlayCallback listener;
	public final boolean shouldFinish;
	
	//Make an intent only parcel
	public OverlayParcel(Intent intent, OverlayCallback listener)
	{
		this(null, null, null, null, null, null, null, intent, ObjectUnwrapper.wrap(listener).asBinder(), false);
	}
	
	//Make a non-intent parcel.
	public OverlayParcel(String appId, String tag, String body, String link,
							  String actionName, String label, String description,
                              OverlayCallback listener)
	{
		this(appId, tag, body, link, actionName, label, description, null, ObjectUnwrapper.wrap(listener).asBinder(), false);
	}
	
	//Make a parcel from all fields, with the callback as a binder
	public OverlayParcel(String appId, String tag, String body, String link,
			   String actionName, String label, String description,
			   Intent intent, IBinder listenerBinder, boolean shouldFinish)
	{
		this.appId = appId;
		this.tag = tag;
		this.body = body;
		this.link = link;
		this.actionName = actionName;
		this.label = label;
		this.description = description;
		this.intent = intent;
		// The unwrapped object is cast to OverlayCallback, so a binder that unwraps to any other
		// type makes this constructor throw ClassCastException.
		this.listener = (OverlayCallback) ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(listenerBinder));
		this.shouldFinish = shouldFinish;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		//Write out the attributes to a parcel.
		int start = SafeParcelWriter.beginObjectHeader(dest);
		// The ids 2 to 11 written here must stay in step with the cases in OverlayParcelCreator,
		// because any id that no case there handles is skipped on reading.
		SafeParcelWriter.writeString(dest, 2, appId, false);
		SafeParcelWriter.writeString(dest, 3, tag, false);
		SafeParcelWriter.writeString(dest, 4, body, false);
		SafeParcelWriter.writeString(dest, 5, link, false);
		SafeParcelWriter.writeString(dest, 6, actionName, false);
		SafeParcelWriter.writeString(dest, 7, label, false);
		SafeParcelWriter.writeString(dest, 8, description, false);		
		SafeParcelWriter.writeParcelable(dest, 9, 
		                                 intent, 
		                                 flags, 
		                                 false);
		SafeParcelWriter.writeIBinder(dest, 10, 
		                                   ObjectUnwrapper.wrap(listener).asBinder(), 
		                                   false);
		SafeParcelWriter.writeBoolean(dest, 11, shouldFinish);
		
		// This call must come after every field write, since it closes the object begun at start.
		SafeParcelWriter.finishObject(dest, start);
	}

}
