/*
 * Holds the app's consent defaults bundle and passes it to the measurement service when its
 * AnalyticsTask base runs it.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

/** Hands the app's consent defaults to the module. */
public final class SetConsentDefaultsTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final Bundle consent;

    public SetConsentDefaultsTask(AnalyticsService service, Bundle consent) {
        super(service, true);
        this.service = service;
        this.consent = consent;
    }

    @Override
    public void execute() {
        // The consent bundle goes through unchanged, with the task's inherited creationTime, once
        // checkNotNullRef has accepted the service.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setConsent(consent, creationTime);
    }
}
