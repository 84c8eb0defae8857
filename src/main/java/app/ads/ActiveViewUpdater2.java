package app.ads;

import java.util.UUID;

import org.json.JSONObject;
import ads.ServiceLocator;

/**
 * Sends "google.afma.activeView.handleUpdate" messages into a MessageChannel and returns a future
 * that is completed by the callback registered for the reply.
 */
public final class ActiveViewUpdater2 implements Function {
  public final ListenableFuture scheduler;
  public final String eventName;
  public final Bridge bridge;
  public final ActiveViewHolder activeViewHolder;

  public ActiveViewUpdater2(
      ListenableFuture scheduler,
      String eventName,
      Bridge bridge,
      ActiveViewHolder activeViewHolder) {
    this.scheduler = scheduler;
    this.eventName = "google.afma.activeView.handleUpdate";
    this.bridge = bridge;
    this.activeViewHolder = activeViewHolder;
  }

  @Override
  public final ListenableFuture apply(Object arg) {
    return send(arg);
  }

  /**
  * Once the MessageChannel is available, sends a message with the eventName and the given
  * arguments and registers a callback to handle the reply.
  *
  * @param args The arguments to be sent with the message.
  * @return The ListenableFuture containing the response.
  */
  public final ListenableFuture send(Object args) {
    // Runs on the utility executor once scheduler yields the MessageChannel.
    return FutureUtil.transform(
        scheduler,
        obj -> {
          // Cast the argument to a JsMessenger
          JsMessenger chan = (JsMessenger) obj;

          // Create a new Future to hold the response
          DelegatingFuture cf = new DelegatingFuture();

          ServiceLocator.getViewUtils();

          // Generate a unique ID for the message
          String id = UUID.randomUUID().toString();

          // Register a callback to handle the reply
          GmsgUtil.handlers.register(
              id,
              new ActiveViewCallback(this, cf));

          // Create a JSON object to hold the message data
          JSONObject obj2 = new JSONObject();
          obj2.put("id", id);
          // args must be a JSONObject, or this throws ClassCastException.
          obj2.put("args", (JSONObject) args);

          // Send the message to the JsMessenger
          chan.sendJsonMessage(eventName, obj2);
          // Completed later by ActiveViewCallback when the reply arrives.
          return cf;
        },
        AdExecutors.utilityExecutor);
  }
  
}
