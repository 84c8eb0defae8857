package app.ads;

import ads.client.AdServiceRegistry;

/** The experiments of the ad client's views, each on or off by its flag. */
public final class AdExperiments {
    /** Whether a banner's view may be added to its container on the main thread. */
    public static final Experiment mainThreadRendering =
            new Experiment(Flag.ofBoolean("main_thread_rendering_experiment", false));

    private AdExperiments() {
    }

    /** One experiment: its flag's value says whether it is on. */
    public static final class Experiment {
        public final Flag flag;

        public Experiment(Flag flag) {
            this.flag = flag;
        }

        public Object isEnabled() {
            return AdServiceRegistry.getInstance().get(this.flag);
        }
    }
}
