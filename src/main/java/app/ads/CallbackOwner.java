package app.ads;

import android.os.Message;

/** Handles the messages that its {@link CallbackHandler} receives. */
public interface CallbackOwner {
    void handleMessage(Message message);

    static void dispatch(CallbackOwner owner, Message message) {
        owner.handleMessage(message);
    }
}
