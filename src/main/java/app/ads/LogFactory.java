/*
 * Creates one shared LogFactory, a SinkLogFactory around a new LogSink, when the interface is
 * initialized.
 */
package app.ads;

public interface LogFactory {

    LogFactory instance = createInstance();

    static LogFactory createInstance() {
        LogSink logSink = new LogSink();
        return new SinkLogFactory(logSink);
    }

}
