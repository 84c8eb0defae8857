// Stand-in for the services app's registration service. A request names its sender; the answer is
// a registration id that this stand-in makes once per calling package and sender, or the error
// INVALID_SENDER for a request with none. It answers on the reply Messenger of each request, both
// when bound (message 1 with the request under "data"; other messages are unsupported) and when
// started with a REGISTER intent (an id of the form "|ID|<kid>|" is put before the answer).
package servicesapp;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RegistrationService {
    public final Map<String, String> registrations = new HashMap<>();
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::onBoundMessage));

    public IBinder getBinder() {
        return messenger.getBinder();
    }

    public synchronized Bundle register(String packageName, Bundle request) {
        Bundle answer = new Bundle();
        String sender = request == null ? null : request.getString("sender");
        if (sender == null || sender.isEmpty()) {
            answer.putString("error", "INVALID_SENDER");
            return answer;
        }
        String key = packageName + "/" + sender;
        if (!registrations.containsKey(key)) {
            registrations.put(key, UUID.randomUUID().toString());
        }
        answer.putString("registration_id", registrations.get(key));
        return answer;
    }

    private boolean onBoundMessage(Message message) {
        Bundle data = message.getData();
        Bundle out = new Bundle();
        if (message.what == 1) {
            out.putBundle("data", register(data.getString("pkg"), data.getBundle("data")));
        } else {
            out.putBoolean("unsupported", true);
        }
        Message reply = Message.obtain();
        reply.arg1 = message.arg1;
        reply.setData(out);
        send(message.replyTo, reply);
        return true;
    }

    /** Handles a REGISTER intent that a client started this service with. */
    public void onStartCommand(Intent intent) {
        PendingIntent app = intent.getParcelableExtra("app");
        String kid = intent.getStringExtra("kid");
        Bundle answer = register(app.getCreatorPackage(), intent.getExtras());
        Intent reply = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        if (answer.containsKey("registration_id")) {
            reply.putExtra("registration_id", kid + answer.getString("registration_id"));
        } else {
            reply.putExtra("error", kid + ":" + answer.getString("error"));
        }
        Message message = Message.obtain();
        message.obj = reply;
        send((Messenger) intent.getParcelableExtra("google.messenger"), message);
    }

    private static void send(Messenger to, Message message) {
        try {
            to.send(message);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
