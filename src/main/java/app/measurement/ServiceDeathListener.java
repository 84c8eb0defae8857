package app.measurement;

import android.os.IBinder;
import android.os.IInterface;

/** Turns the binder of a loaded measurement module into its {@link MeasurementService}. */
public final class ServiceDeathListener {
    private ServiceDeathListener() {
    }

    /** The module is loaded from the app's own classes, so its binder is a local one. */
    public static MeasurementService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(MeasurementService.DESCRIPTOR);
        if (local instanceof MeasurementService) {
            return (MeasurementService) local;
        }
        throw new IllegalArgumentException("not a measurement module of this process: " + binder);
    }
}
