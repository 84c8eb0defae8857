/*
 * Checked exception carrying only an integer error code, with no message.
 */
package zenririx;

public final class NotAvailableException extends Exception {
    public final int errorCode;

    public NotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
