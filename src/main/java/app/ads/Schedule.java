package app.ads;

import android.view.ViewGroup;

/** The view container an ad request is built for: a banner's or an ad loader's frame, or none (rewarded). */
public final class Schedule {
    public final ViewGroup container;

    public Schedule(ViewGroup container) {
        this.container = container;
    }
}
