/*
 * Callback that receives one AdErrorParcel as its result.
 */
package app.ads;

import ads.client.AdErrorParcel;

public interface ResultCallback7 {

    void onResult(AdErrorParcel error);
}
