package com.google.ads.mediation;

/**
 * The mediation adapter of the network's own ads, as the mediation host loads it. The event
 * forwarders of app/ads/admob report their ad's events on behalf of it.
 */
public abstract class AbstractAdViewAdapter {
}
