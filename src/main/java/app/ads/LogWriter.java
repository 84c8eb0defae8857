/*
 * Writes debug log lines tagged isoparser in the form tag:message; for example, tag box and
 * message ok give box:ok.
 */
package app.ads;

import android.util.Log;

public final class LogWriter extends PlatformLogger {
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void log(String message) {
        Log.d("isoparser", new StringBuilder((String.valueOf(this.tag).length() + 1) + String.valueOf(message).length()).append(this.tag).append(":").append(message).toString());
    }
}
