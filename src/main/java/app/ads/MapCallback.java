package app.ads;

import java.util.Map;

/** Callback that receives a map. */
public interface MapCallback {

  /** Handles {@code map}. */
  void handle(Map map);
}
