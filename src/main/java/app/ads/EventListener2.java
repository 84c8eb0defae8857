/*
 * Single-method callback; BannerAd implements onEvent to tear itself down.
 */
package app.ads;

public interface EventListener2 {
    void onEvent();
}
