package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler that forwards the messages it receives to its owner. */
public final class CallbackHandler extends Handler {
  public final CallbackOwner owner;

  public CallbackHandler(CallbackOwner owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message message) {
    // Runs on the looper given at construction; every message is handed to the owner unchanged.
    CallbackOwner.dispatch(this.owner, message);
  }
}
