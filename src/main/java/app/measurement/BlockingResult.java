package app.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** A {@link ResultCallback} that the caller waits on, for at most a given time. */
public final class BlockingResult implements ResultCallback {
    private final AtomicReference<Bundle> result = new AtomicReference<>();
    private final CountDownLatch received = new CountDownLatch(1);

    @Override
    public void send(Bundle bundle) {
        result.set(bundle);
        received.countDown();
    }

    /** The result bundle, or null when none came within the time. */
    public Bundle awaitBundle(long timeoutMillis) {
        try {
            if (!received.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return result.get();
    }

    public String awaitString(long timeoutMillis) {
        return (String) getValue(awaitBundle(timeoutMillis), String.class);
    }

    /** The value under key "r" when it is of the given type, else null. */
    public static Object getValue(Bundle bundle, Class<?> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        if (!type.isInstance(value)) {
            Log.w("BlockingResult", "Unexpected object type. Expected, Received: " + type.getCanonicalName() + ", " + value.getClass().getCanonicalName());
            return null;
        }
        return value;
    }
}
