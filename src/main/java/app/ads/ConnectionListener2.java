/*
 * Relays signal lifecycle events to a Task2, attaching the url and token taken from a
 * RequestParams to each message.
 */
package app.ads;

public final class ConnectionListener2 implements SignalLifecycle {
   public final MetaInfo fallback;
   public final Task2 dispatcher;
   public final String token;
   public final String url;

   public ConnectionListener2(Task2 dispatcher, RequestParams result) {
      this.dispatcher = dispatcher;
      this.fallback = result.metaInfo;
      this.url = result.url;
      this.token = result.token;
   }

   @Override
   public final void onInit() {
      this.dispatcher.handleInit();
   }

   /**
    * Prefers the stored fallback over the received metaInfo. If both are null, the dispatcher gets
    * an empty name and id 1. A new MetaInfo is always built from the chosen name and id.
    */
   @Override
   public final void onMessage(MetaInfo metaInfo) {
      MetaInfo lastMetaInfo = this.fallback;
      if (lastMetaInfo != null) {
         metaInfo = lastMetaInfo;
      }

      int metaId = 1;
      String metaName = "";
      if (metaInfo != null) {
         metaName = metaInfo.name;
         metaId = metaInfo.id;
      }

      this.dispatcher.handleMessage(new MetaInfo(metaName, metaId), this.url, this.token);
   }

   @Override
   public final void onShutdown() {
      this.dispatcher.handleShutdown();
   }
}
