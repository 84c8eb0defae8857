package app.measurement;

import android.content.Context;
import android.os.Bundle;
import app.ads.ObjectUnwrapper;

/**
 * Loads the measurement module and starts it with the frontend's origin, custom app id and
 * extras; a module that cannot be loaded turns data collection off.
 */
public final class InitializeFromConfigTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final String origin;
    public final String customAppId;
    public final Context context;
    public final Bundle extras;

    public InitializeFromConfigTask(AnalyticsService service, String origin, String customAppId, Context context, Bundle extras) {
        super(service, false);
        this.service = service;
        this.origin = origin;
        this.customAppId = customAppId;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void execute() {
        MeasurementService module = service.loadMeasurementService(context, true);
        AnalyticsService.setMeasurementService(service, module);
        if (module == null) {
            return;
        }
        // The frontend registers its own activity callbacks, so the timestamp is never 0.
        InitParams params = new InitParams(null, creationTime, null, null, customAppId, origin, extras, null);
        module.initialize(ObjectUnwrapper.wrap(context.getApplicationContext()), params, creationTime);
    }
}
