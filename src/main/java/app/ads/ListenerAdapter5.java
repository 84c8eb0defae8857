package app.ads;

public final class ListenerAdapter5 implements ListenerAction {
   public final FlagRegistry.AdErrorParcel listener;

   public ListenerAdapter5(FlagRegistry.AdErrorParcel listener) {
      this.listener = listener;
   }

   /**
    * value must be an AdErrorListener. It receives the error given at construction.
    */
   @Override
   public final void accept(Object value) {
      FlagRegistry.AdErrorParcel error = this.listener;
      ((FlagRegistry.AdErrorListener)value).onAdError(error);
   }
}
