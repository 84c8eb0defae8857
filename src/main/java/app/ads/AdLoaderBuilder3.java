/*
 * Fluent wrapper that installs listeners on one shared CompositeListener. Each setter passes its
 * argument to a static CompositeListener setter for a fixed slot and returns this, so calls can be
 * chained. The constructor keeps only the CompositeListener and does not store the options.
 */
package app.ads;

public final class AdLoaderBuilder3 {
   public final CompositeListener builder;

   public AdLoaderBuilder3(CompositeListener compositeListener, AdLoaderOptions options) {
      this.builder = compositeListener;
   }

   public final AdLoaderBuilder3 setAdListener(CallbackDispatcher callbackDispatcher) {
      // The ad listener goes into the CompositeListener's metadata slot, and the setters below
      // fill the audio, text and video slots.
      CompositeListener.setMetadataListener(this.builder, callbackDispatcher);
      return this;
   }

   public final AdLoaderBuilder3 setAppEventListener(AdEventForwarder2 eventForwarder) {
      CompositeListener.setAudioListener(this.builder, eventForwarder);
      return this;
   }

   public final AdLoaderBuilder3 setPublisherListener(PublisherListener listener) {
      CompositeListener.setTextListener(this.builder, listener);
      return this;
   }

   public final AdLoaderBuilder3 setRewardedAdListener(AdPresenter adRequestCallback) {
      CompositeListener.setVideoListener(this.builder, adRequestCallback);
      return this;
   }
}
