/*
 * A Callable that returns the app instance id for a request, or null when analytics storage
 * consent is missing.
 */
package app.analytics2;

import app.common.Preconditions;
import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable
{
    public final AppContext analytics;
    public final ConditionalUserProperty request;

    public AppInstanceIdTask(AppContext measurementengine, ConditionalUserProperty conditionaluserproperty)
    {
        analytics = measurementengine;
        request = conditionaluserproperty;
    }

    @Override
    public final Object call()
    {
        ConsentSettings consentsettings = analytics.getConsentSettings(Preconditions.checkNotNullRef(request.appId));
        ConsentType consenttype = ConsentType.ANALYTICS_STORAGE;
        // Both the stored consent for request.appId and the consent decoded from
        // request.correlationId must grant ANALYTICS_STORAGE. request.appId must be non-null.
        if (consentsettings.isGranted(consenttype) && ConsentSettings.deserialize(request.correlationId).isGranted(consenttype))
        {
            return analytics.getAppMetadata(request).getAppInstanceId();
        } else
        {
            analytics.getLogger().getVerboseLogger().log("Analytics storage consent denied. Returning null app instance id");
            return null;
        }
    }
}
