/*
 * Creates a ServiceConnectionClient from the context, service, request code, three string
 * arguments and recorder. It returns what awaitResult yields when called with the fixed argument
 * 50000.
 */
package app.ads;

import android.content.Context;

/**
 * Factory for building signal fetch requests.
 */
public final class SignalRequestFactory {

    public static ParcelableBlob fetchSignals(
            Context context,
            int service,
            int requestCode,
            String requestArg3,
            String requestArg4,
            String requestArg5,
            MetricsRecorder recorder) {
        return new ServiceConnectionClient(context, service, requestCode, requestArg3, requestArg4, requestArg5, recorder).awaitResult(50000);
    }
}
