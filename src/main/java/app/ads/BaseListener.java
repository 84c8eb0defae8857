package app.ads;

/** A listener that can be told the ad was left; {@link CallbackDispatcher} passes it on to its parent. */
public abstract class BaseListener {
    public abstract void onDetach();
}
