/*
 * Lets result types expose the Status of their call.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public interface HasStatus {
    Status getStatus();
}
