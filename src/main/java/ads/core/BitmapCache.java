/*
 * Keeps bitmaps in a concurrent map keyed by Integer id, with an atomic counter alongside it;
 * getBitmap returns null for an id that is not present.
 */
package ads.core;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapCache {

  public final Map bitmaps = new ConcurrentHashMap();
  public final AtomicInteger counter = new AtomicInteger(0);

  public final Bitmap getBitmap(Integer id) {
    return (Bitmap) bitmaps.get(id);
  }
}
