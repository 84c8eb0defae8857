/*
 * Relays view lifecycle events to the owning AdViewInitializer. Attaching updates its visibility
 * tracker, detaching runs its measurer, and any layout change refreshes the visibility tracker
 * without using the new bounds.
 */
package app.ads;

public final class ForwardingListener2 implements ViewEventListener
{
    public final AdViewInitializer owner;

    public ForwardingListener2(AdViewInitializer adViewInitializer)
    {
        this.owner = adViewInitializer;
    }

    @Override
    public final void onViewAttached()
    {
        AdViewInitializer.getVisibilityTracker(this.owner).update();
    }

    @Override
    public final void onViewDetached()
    {
        AdViewInitializer.getMeasurer(this.owner).measure();
    }

    @Override
    public final void onViewLayout(int left, int top, int right, int bottom)
    {
        AdViewInitializer.getVisibilityTracker(this.owner).refresh();
    }
}
