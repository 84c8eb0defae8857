/*
 * Single-method callback that receives a ConnectionResult.
 */
package app.api.internal;

import zenririx.ConnectionResult;

public interface ConnectionResultListener {
    void onResult(ConnectionResult result);
}
