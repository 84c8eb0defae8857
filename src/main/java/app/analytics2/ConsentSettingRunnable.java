/*
 * Applies a consent setting for one app on the scheduler's executor. The serialized consent in
 * correlationId is parsed, stored for appId and compared with the setting stored before it.
 */
package app.analytics2;

import app.common.Preconditions;

public final class ConsentSettingRunnable implements Runnable {
    public final MeasurementServiceImpl owner;
    public final ConditionalUserProperty consentData;

    public ConsentSettingRunnable(MeasurementServiceImpl eventBundle2, ConditionalUserProperty eventBundle3) {
        this.owner = eventBundle2;
        this.consentData = eventBundle3;
    }

    @Override
    public final void run() {
        MeasurementServiceImpl.getAppMeasurement(this.owner).ensureInitialized();
        AppContext appMeasurement = MeasurementServiceImpl.getAppMeasurement(this.owner);
        ConditionalUserProperty eventBundle = this.consentData;
        // assertOnExecutor requires this code to run on the scheduler's worker thread.
        appMeasurement.getScheduler().assertOnExecutor();
        appMeasurement.ensureInitialized();

        Preconditions.checkNonEmptyString(eventBundle.appId);
        ConsentSettings newConsent = ConsentSettings.deserialize(eventBundle.correlationId);
        // The stored setting is read before setConsent overwrites it, so the comparison below sees
        // the old value. applyConsentUpdate runs only when the new setting is more restrictive.
        ConsentSettings storedConsent = appMeasurement.getConsentSettings(eventBundle.appId);
        appMeasurement.getLogger().getInfoLogger().log("Setting consent, package, consent", eventBundle.appId, newConsent);
        appMeasurement.setConsent(eventBundle.appId, newConsent);

        if (newConsent.isMoreRestrictiveThan(storedConsent)) {
            appMeasurement.applyConsentUpdate(eventBundle);
        }
    }
}
