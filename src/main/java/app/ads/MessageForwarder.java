/*
 * Handler callback that passes each Message to PlaybackController.processMessage with its player
 * and returns true, so the Handler's own handleMessage is not called.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

public final class MessageForwarder implements Handler.Callback {

    public final PlaybackController player;

    public MessageForwarder(PlaybackController player) {
        this.player = player;
    }

    @Override
    public final boolean handleMessage(Message message) {
        PlaybackController.processMessage(this.player, message);
        return true;
    }
}
