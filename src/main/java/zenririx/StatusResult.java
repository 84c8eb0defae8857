/*
 * Immutable result of a check: a success flag, an error code, and an optional message and cause.
 * The factories fix common combinations: failures use code 1 with recovery mode 5, and successes
 * use recovery mode 1. Failed results can write their description and cause to the debug log.
 */
package zenririx;

import android.util.Log;

public class StatusResult {
    /**
     * Shared success value with error code 3.
     */
    public static final StatusResult SUCCESS = new StatusResult(true, 3, 1, null, null);


    public final boolean isSuccess;

    public final int errorCode;

    public final String message;

    public final Throwable cause;

    // Passes its arguments on to the five-argument constructor.
    public StatusResult(boolean isSuccess, int errorCode, int recoveryMode,
            String message, Throwable cause,
            ConstructorTag tag) {
        this(isSuccess, errorCode, recoveryMode, message, cause);
    }

    public StatusResult(boolean isSuccess, int errorCode, int recoveryMode,
            String message, Throwable cause) {
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
    }


    public static StatusResult createFailure(String message,
            Throwable cause) {
        return new StatusResult(false, 1,
                5, message, cause);
    }

    public static StatusResult createError(int errorCode,
            int recoveryMode, String message, Throwable cause) {
        return new StatusResult(false, errorCode,
                recoveryMode, message, cause);
    }

    public static StatusResult createFailureMessage(String message) {
        return new StatusResult(false, 1,
                5, message, null);
    }

    public static StatusResult createSuccess(int errorCode) {
        return new StatusResult(true, errorCode, 1, null, null);
    }

    @Deprecated
    public static StatusResult getSuccessResult() {
        return SUCCESS;
    }

    /**
     * Subclasses may override this to build the text on demand, as CallableStatus does.
     */
    public String describe() {
        return message;
    }

    /**
     * Logs only failures, and only when debug logging (level 3) is enabled for the tag. The text
     * comes from describe(), which in a subclass may run a callable.
     */
    public final void logResult() {
        if (!isSuccess) {
            if (Log.isLoggable("GoogleCertificatesRslt", 3)) {
                if (cause != null) {
                    Log.d("GoogleCertificatesRslt", describe(), cause);
                } else {
                    Log.d("GoogleCertificatesRslt", describe());
                }
            }
        }
    }

}
