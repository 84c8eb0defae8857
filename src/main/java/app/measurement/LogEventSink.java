/*
 * Callback that receives a log code, its argument list, an int and two boolean options.
 */
package app.measurement;

import java.util.List;

public interface LogEventSink {
    void log(int i, String logCode, List logArguments, boolean z, boolean z2);
}
