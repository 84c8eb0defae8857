/*
 * Callback that casts each value it accepts to AdPresenter and installs its stored AdResultParcel
 * as that presenter's error listener.
 */
package app.ads;

import ads.client.AdResultParcel;

/* Consumer that sets its listener on an AdPresenter */
public final class ListenerConsumer implements ValueCallback2 {
  public final AdResultParcel listener;

    
  public ListenerConsumer(AdResultParcel listener) {
    this.listener = listener;

  }
  
  @Override
  public final void accept(Object next) {
      // A value that is not an AdPresenter fails here with ClassCastException.
      AdPresenter p  = (AdPresenter)next;
      AdResultParcel aux = this.listener;
      p.setErrorListener(aux);
  }
}
