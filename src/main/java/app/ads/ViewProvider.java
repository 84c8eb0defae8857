/*
 * Interface for objects that hand back an Android View.
 */
package app.ads;

import android.view.View;

public interface ViewProvider {
  View getView();
}
