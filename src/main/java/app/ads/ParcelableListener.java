/*
 * Parcelable callback that receives a ConfigBuilder9 through onEvent.
 */
package app.ads;

import android.os.Parcelable;

public interface ParcelableListener extends Parcelable {
    void onEvent(ConfigBuilder9 config);
}
