/*
 * Binder interface for video media content that exposes its media view, aspect ratio, playback
 * position and duration, whether video is present, callbacks and a video controller.
 */
package app.ads;

import android.os.IInterface;

import ads.client.VideoController;
import app.ads.ObjectWrapper;

public interface MediaController extends IInterface
{
	public ObjectWrapper getVideoMediaView();

	public float getAspectRatio();

	public float getCurrentTime();

	public float getDuration();

	public boolean hasVideoContent();

	public void setVideoCallbacks(VideoCallbacks mediaContent);

	public VideoController getVideoController();

	public void setVideoMediaView(ObjectWrapper mediaView);
}
