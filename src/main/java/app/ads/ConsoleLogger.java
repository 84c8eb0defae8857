package app.ads;

/**
 * The logger that {@link PlatformLogger#forClass} gives off Dalvik: writes each message to standard
 * output as "tag:message".
 */
public final class ConsoleLogger extends PlatformLogger {
    public final String tag;

    public ConsoleLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void log(String message) {
        System.out.println(tag + ":" + message);
    }
}
