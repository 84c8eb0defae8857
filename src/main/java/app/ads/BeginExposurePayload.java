package app.ads;

/** {@link Configurer} that begins an ad unit's exposure on the measurement service. */
public final class BeginExposurePayload implements Configurer {
    public final String adUnitId;

    public BeginExposurePayload(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void configure(RemoteService service) {
        service.beginSession(adUnitId);
    }
}
