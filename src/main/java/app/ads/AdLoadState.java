/*
 * Mutable record of one ad load's timestamp, request and response data.
 */
package app.ads;

import adcore.ResponseInfo;

public final class AdLoadState {
    public long timestampMillis;
    public RequestInfo requestInfo;
    public RequestContext adRequest;
    public ResponseInfo responseInfo;
}
