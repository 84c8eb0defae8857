/*
 * Holds either a parsed result with its cache entry or an error, and the two factories keep them
 * apart. A null error alone marks success, so a success may still carry a null result.
 */
package sponge;

/** A parsed request result, or the error the request ended with. */
public final class Response {
    public final Object result;
    public final CacheHeaderParser.Entry cacheEntry;
    public final ErrorInfo error;

    private Response(Object result, CacheHeaderParser.Entry cacheEntry, ErrorInfo error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static Response success(Object result, CacheHeaderParser.Entry cacheEntry) {
        return new Response(result, cacheEntry, null);
    }

    public static Response error(ErrorInfo error) {
        return new Response(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
