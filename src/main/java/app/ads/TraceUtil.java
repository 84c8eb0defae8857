/*
 * Wraps android.os.Trace section calls so they are skipped below API 18, where Trace is missing;
 * pair each beginSection with an endSection.
 */
package app.ads;

import android.os.Trace;

public final class TraceUtil {

    public static void beginSection(String sectionName) {
        if (MediaUtil2.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endSection() {
        if (MediaUtil2.SDK_INT >= 18) {
            Trace.endSection();
        }
    }
}
