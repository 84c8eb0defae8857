package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * The network's own mediation adapter, the one an adapter request without a class name loads
 * (AdapterRequest); the ad client hands it the ad's JSON among its server parameters.
 */
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
