package app.rpc;

import android.os.Looper;
import android.os.Message;

import app.measurement.LooperHandler;

// Passes replies received on the looper to the registration client.
public final class ReplyHandler extends LooperHandler {
  public final RegistrationClient owner;

  public ReplyHandler(RegistrationClient client, Looper looper) {
    super(looper);
    this.owner = client;
  }

  @Override
  public final void handleMessage(Message message) {
    RegistrationClient.handleReply(owner, message);
  }
}
