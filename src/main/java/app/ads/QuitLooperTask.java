/*
 * Runnable that quits the looper of whichever thread runs it; the constructor ignores its
 * argument.
 */
package app.ads;

import android.os.Looper;

public final class QuitLooperTask implements Runnable {
    public QuitLooperTask(LooperThread thread) {
    }

    @Override
    public final void run() {
        Looper.myLooper().quit();
    }
}
