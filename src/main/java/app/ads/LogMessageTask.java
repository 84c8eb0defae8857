/*
 * Runnable that, when run, writes its stored message to the logger of the ServiceLocator thread
 * pool.
 */
package app.ads;

import ads.ServiceLocator;

public final class LogMessageTask implements Runnable {
    public final String message;

    public LogMessageTask(String str) {
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.message;
        int i = AdWebViewClient.DEFAULT_FLAGS;
        ServiceLocator.getThreadPool().getLogger().log(str);
    }
}
