package app.ads;

import android.os.Bundle;

/**
 * Receives data of a given type that an ad hands on, as a bundle.
 */
public interface DataListener {
    void onData(String type, Bundle data);
}
