package app.ads;

import android.os.Handler;

/**
 * Registers listeners.
 */
public interface HandlerListenerRegistry {

   /**
    * Registers a listener.
    *
    * @param handler  A handler on which to invoke the listener.
    * @param listener The listener to register.
    */
   void addListener(Handler handler, HandlerListener listener);

   /**
    * Unregisters a listener.
    *
    * @param listener The listener to unregister.
    */
   void removeListener(HandlerListener listener);
}
