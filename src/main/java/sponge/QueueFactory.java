package sponge;

import android.content.Context;

import java.util.concurrent.Executors;

/** Makes the ad client's request queue, with four threads for the network. */
public final class QueueFactory {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(Executors.newFixedThreadPool(4));
    }
}
