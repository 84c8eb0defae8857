package ad.overlay;

import ads.MapOptions;
import ads.ServiceLocator;
import ads.core.BackgroundTask;
import ads.core.DebugHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.AdOverlay;

/**
 * Builds the overlay window's background from a cached bitmap, blurring it
 * when the options ask for it, and hands the result to the main thread.
 */
public final class BlurBackgroundTask extends BackgroundTask
{

	/**
	 * Supplies the context, the map options and the window whose background gets replaced.
	 */
	public final AdOverlay overlay;
	
	public BlurBackgroundTask(AdOverlay overlay, 
	                               Marker creationMarker)
	{
		this.overlay = overlay;
	}
	
	/**
	 * Using a renderscript to process the bitmap if requirements are met,
	 * set the activity background to the processed bitmap.
	 */
	@Override
	public void execute()
	{
		// The cache is keyed by the options' bitmapId. With no cached bitmap nothing is posted, so
		// the background stays as it was.
		Bitmap map = ServiceLocator.getMediaCache().getBitmap(
		                                      overlay.adOverlayInfo.mapOptions.bitmapId);
		if(map == null)
		{
			return;
		}
		
		BitmapDrawable drawable;
		ServiceLocator.getViewUtils();
		
		Context context = overlay.activity;
		MapOptions options = overlay.adOverlayInfo.mapOptions;
		// 25 is the largest radius ScriptIntrinsicBlur accepts; its valid range is above 0 up to
		// 25.
		float maxLevel = 25f;
		
		// Outside that range, or with blur off, the plain bitmap is used so setRadius is never
		// given a value it would reject. For example, blurRadius 0 or 30 gives the unblurred
		// bitmap, and 10 blurs with radius 10.
		if(!options.blurEnabled 
		   || options.blurRadius <= 0 
		   || options.blurRadius > maxLevel)
		{
			drawable = new BitmapDrawable(context.getResources(),
			                              map);
		}
		else
		{
			// Any RuntimeException from RenderScript falls back to the unblurred bitmap, so a
			// background is always posted once a bitmap was found.
			RenderScript rScript = null;
			try
			{
				// Copy the input bitmap at its own size
				Bitmap bitmapCopy = Bitmap.createScaledBitmap(map, 
				                                       map.getWidth(), 
				                                       map.getHeight(), 
				                                       false);
				
				// Make the resulting bitmap be the same size
				Bitmap out = Bitmap.createBitmap(bitmapCopy);
				rScript = RenderScript.create(context);
				
				// Four 8-bit channels per pixel
				Element usInstance = Element.U8_4(rScript);
				ScriptIntrinsicBlur scriptBlur = 
					        ScriptIntrinsicBlur.create(rScript, 
					                                   usInstance);
				
				Allocation tmpIn = Allocation.createFromBitmap(rScript, bitmapCopy);
				Allocation tmpOut = Allocation.createFromBitmap(rScript, out);
				// blurRadius is known to lie in the accepted range here because of the check above.
				scriptBlur.setRadius(options.blurRadius);
				
				scriptBlur.setInput(tmpIn);
				scriptBlur.forEach(tmpOut);
				// forEach only fills the allocation; copyTo is what puts the blurred pixels into
				// out.
				tmpOut.copyTo(out);
				tmpIn.destroy();
				tmpOut.destroy();
				scriptBlur.destroy();
								
				drawable = new BitmapDrawable(context.getResources(),
				                              out);
			}
			catch (RuntimeException ex)
			{
				drawable = new BitmapDrawable(context.getResources(),
				                              map);
			}
			finally
			{
				if(rScript != null)
				{
					rScript.destroy();
				}
			}
		}
		
		//Take the now processed bitmap back to the ui thread to set background
		DebugHelper.handler.post(new BackgroundSetter(this, drawable));
	}
}
