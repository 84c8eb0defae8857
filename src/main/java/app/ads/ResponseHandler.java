/*
 * Callback that, on an ad error, converts the held load result together with the response's
 * no-fill URLs and passes the outcome to the sink.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class ResponseHandler implements ResultCallback7 {
    public final AdLoadResult request;
    public final ClickSink callback;
    public final ResultConverter converter;
    public final AdResponse config;

    public ResponseHandler(AdLoadResult result, ClickSink sink, ResultConverter resultConverter) {
        request = result;
        callback = sink;
        converter = resultConverter;
        // The response is read once here, so onResult uses the response that was present at
        // construction.
        config = result.details.response;
    }

    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        callback.accept(converter.convert(request, null, config.noFillUrls));
    }
}
