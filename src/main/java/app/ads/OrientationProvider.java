/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix and shares the latest one with
 * callers under a lock. start registers this listener on the looper of its own handler thread.
 * stop unregisters it, quits that thread and drops the reading, so readMatrix returns false until
 * a new event arrives. Readings and listener calls happen on the sensor thread, not on the
 * caller's.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The device's orientation as a 3x3 rotation matrix, from the rotation-vector sensor, read on its
 * own thread between start and stop; the listener hears each new reading.
 */
public final class OrientationProvider implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Object lock = new Object();
    public final float[] rotation = new float[9];
    public boolean hasReading;
    public Task listener;
    public HandlerThread thread;

    public OrientationProvider(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public final void setListener(Task listener) {
        this.listener = listener;
    }

    public final void start() {
        // A second start while running does nothing, and without a sensor service no readings ever
        // arrive.
        if (thread != null || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            AdLog.error("No Sensor of TYPE_ROTATION_VECTOR");
            return;
        }
        thread = new HandlerThread("OrientationMonitor");
        thread.start();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, new Handler(thread.getLooper()));
    }

    public final void stop() {
        if (thread == null) {
            return;
        }
        sensorManager.unregisterListener(this);
        thread.quit();
        thread = null;
        synchronized (lock) {
            // Cleared under the lock so that readMatrix cannot hand back a reading taken before
            // stop.
            hasReading = false;
        }
    }

    /** Copies the last reading into matrix; false while there is none. */
    public final boolean readMatrix(float[] matrix) {
        synchronized (lock) {
            if (!hasReading) {
                return false;
            }
            // The matrix must hold at least nine floats, or arraycopy throws.
            System.arraycopy(rotation, 0, matrix, 0, 9);
            return true;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        synchronized (lock) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
            hasReading = true;
        }
        // Read once into a local and called outside the lock, so the listener can call readMatrix
        // without blocking on this thread.
        Task current = listener;
        if (current != null) {
            current.onOrientationChanged();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
