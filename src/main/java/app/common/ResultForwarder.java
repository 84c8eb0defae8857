/*
 * Adapts a ConnectionResultListener to ServiceClient.ResultListener, passing each failed
 * ConnectionResult unchanged to the wrapped listener's onResult.
 */
package app.common;

import app.api.internal.ConnectionResultListener;
import zenririx.ConnectionResult;

/** 
 * 将连接失败结果转发给 {@link ConnectionResultListener}。
 */
public final class ResultForwarder implements ServiceClient.ResultListener
{
    public final ConnectionResultListener delegate;

    public ResultForwarder(final ConnectionResultListener listener)
    {
        // No null check happens here, so a null listener fails only when onConnectionFailed runs.
        this.delegate = listener;
    }
    
    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult)
    {
    	this.delegate.onResult(connectionResult);
    }
}
