package app.ads;

/** The creator that {@link AdPlaybackGroup#CREATOR} names; it holds no state. */
public final class AdGroupCreator implements Factory {
    public static final AdGroupCreator INSTANCE = new AdGroupCreator();
}
