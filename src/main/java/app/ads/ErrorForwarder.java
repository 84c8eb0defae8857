/*
 * Reports a stored StorageException to an error listener as an ad error with code 12, carrying the
 * exception's message.
 */
package app.ads;

import ads.client.AdErrorListener;

public final class ErrorForwarder implements ValueCallback2 {
    public final StorageException errorCode;

    public ErrorForwarder(StorageException storageException) {
        this.errorCode = storageException;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an AdErrorListener, or the cast throws ClassCastException.
        StorageException storageException = this.errorCode;
        ((AdErrorListener) obj).onAdError(AdErrorFactory.create(12, storageException.getMessage(), null));
    }
}
