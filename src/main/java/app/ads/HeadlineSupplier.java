/*
 * Supplies the token from the wrapped request info. get() and getToken() both read it again on
 * each call and pass it through a not-null check before returning it.
 */
package app.ads;

import app.common.Preconditions;

public final class HeadlineSupplier implements Provider3 {

    public final AdRequestInfo source;

    public HeadlineSupplier(AdRequestInfo adRequestInfo) {
        this.source = adRequestInfo;
    }

    @Override
    public final Object get() {
        String token = this.source.getToken();
        Preconditions.checkNotNullRef(token);
        return token;
    }

    public final String getToken() {
        String token = this.source.getToken();
        Preconditions.checkNotNullRef(token);
        return token;
    }
}
