/*
 * Base for data sources that report transfer events to registered TransferCallback listeners,
 * passing this source and forwardEnabled each time. setState records the current DataSpec and
 * signals start. broadcastEvent sends a retry with the current spec and a number. broadcastState
 * signals cancel for a given spec, and detachState signals finish and then clears the spec.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class ObservableSource implements UriDataSource {
   public DataSpec currentState;
   /**
    * Kept in step with the list by addListener; every broadcast loop counts up to it.
    */
   public int listenerCount;
   public final boolean forwardEnabled;
   public final ArrayList listeners;

   public ObservableSource(boolean forwardEnabled) {
      this.forwardEnabled = forwardEnabled;
      this.listeners = new ArrayList(1);
   }

   public final void setState(DataSpec state) {
      this.currentState = state;

      for(int index = 0; index < this.listenerCount; ++index) {
         ((TransferCallback)this.listeners.get(index)).onStart(this, state, this.forwardEnabled);
      }

   }

   public final void detachState() {
      DataSpec state = this.currentState;
      int sdkInt = MediaUtil2.SDK_INT;

      for(int index = 0; index < this.listenerCount; ++index) {
         ((TransferCallback)this.listeners.get(index)).onFinish(this, state, this.forwardEnabled);
      }

      // Cleared only after the loop, so onFinish still receives the finished spec.
      this.currentState = null;
   }

   @Override
   public Map getResponseHeaders() {
      return Collections.emptyMap();
   }

   public final void broadcastState(DataSpec state) {
      for(int index = 0; index < this.listenerCount; ++index) {
         ((TransferCallback)this.listeners.get(index)).onCancel(this, state, this.forwardEnabled);
      }

   }

   public final void broadcastEvent(int value) {
      DataSpec state = this.currentState;
      int sdkInt = MediaUtil2.SDK_INT;

      for(int index = 0; index < this.listenerCount; ++index) {
         ((TransferCallback)this.listeners.get(index)).onRetry(this, state, this.forwardEnabled, value);
      }

   }

   @Override
   public final void addListener(TransferCallback listener) {
      Objects.requireNonNull(listener);
      // A listener already in the list (by equals) is not added again, so it receives each event
      // once.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
         ++this.listenerCount;
      }

   }
}
