package app.ads;

/** The activity configuration an ad host reports (ActivityAdHost.getActivityConfig), read by ReadinessUtil. */
public interface ActivityConfig {
    boolean isEnabled();
}
