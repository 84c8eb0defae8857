/*
 * Checked exception that pairs an integer availability error code with the message and resolution
 * intent handed to its ResolvableException parent.
 */
package zenririx;

import android.content.Intent;

public class AvailabilityException extends ResolvableException {
    public final int errorCode;

    public AvailabilityException(int errorCode, String message, Intent intent) {
        super(message, intent);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
