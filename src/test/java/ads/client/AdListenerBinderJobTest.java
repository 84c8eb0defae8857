/*
 * Builds a chain from AdListenerProxy through AdStateCallback and AdStateListener to an app
 * VideoControllerListener. It fires five ad-manager events and checks the text the delegate
 * appends, in call order.
 */
package ads.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adcore.LoadAdError;
import adcore.VideoControllerListener;

/** A banner's ad listener (IAdListener) told of its ad's events by an ad manager through the proxy. */
@RunWith(RobolectricTestRunner.class)
public class AdListenerBinderJobTest {
    @Test
    public void adManagerEventsReachTheAppListener() {
        StringBuilder events = new StringBuilder();
        AdStateListener listener = new AdStateListener();
        listener.setDelegate(new VideoControllerListener() {
            @Override public void onAdLoaded() { events.append("loaded "); }
            @Override public void onAdImpression() { events.append("impression "); }
            @Override public void onAdClicked() { events.append("clicked "); }
            @Override public void onAdFailedToLoad(LoadAdError error) {
                events.append("failed ").append(error.code).append(' ').append(error.message).append(' ').append(error.domain);
            }
        });
        // The proxy is called directly, with no binder in between.
        AdListenerProxy proxy = new AdListenerProxy(new AdStateCallback(listener));

        proxy.onAdLoaded();
        proxy.onAdImpression();
        proxy.onAdClicked();
        // This code-only failure adds nothing to the expected text; the single "failed" entry
        // comes from the error parcel below, with its code, message and domain.
        proxy.onAdFailedToLoad(3);
        proxy.onAdFailedToLoadWithError(new AdErrorParcel(3, "No fill.", "com.example.ads", null, null));

        assertEquals("loaded impression clicked failed 3 No fill. com.example.ads", events.toString());
    }
}
