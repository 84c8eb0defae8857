/*
 * Turns a Status into an Exception.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
    Exception toException(Status status);
}
