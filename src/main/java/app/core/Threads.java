package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The main-thread handler and the background executor shared by the component.
 */
public final class Threads {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
