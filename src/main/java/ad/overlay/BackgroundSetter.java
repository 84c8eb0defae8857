package ad.overlay;

import android.graphics.drawable.Drawable;

public final class BackgroundSetter implements Runnable
{

	public final BlurBackgroundTask task;
	public final Drawable drawable;
	
	/**
	 * Sets the background of the task's overlay window to the given drawable
	 * when run.
	 */
	public BackgroundSetter(BlurBackgroundTask task, Drawable toSet)
	{
		this.task = task;
		drawable = toSet;
	}

	@Override
	public void run()
	{
		// Must run on the main thread because it touches the window; BlurBackgroundTask posts it
		// there through the main handler.
		task.overlay.activity.getWindow().setBackgroundDrawable(drawable);
	}
}
