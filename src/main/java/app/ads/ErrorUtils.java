package app.ads;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Text forms of errors. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The stack trace as printStackTrace writes it. */
    public static String getStackTrace(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
