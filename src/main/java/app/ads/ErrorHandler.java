package app.ads;

import ads.client.AdErrorParcel;

/** Handles an ad error, or an exception. */
public interface ErrorHandler {
    void handleError(AdErrorParcel error);

    void handle(Exception exception);
}
