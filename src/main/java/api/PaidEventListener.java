package api;

/** The listener that the app shows a rewarded ad with. */
public interface PaidEventListener {
}
