/*
 * Runnable that hands its stored zzcgv object and MediaPlayer to the static zzcgv.nWy0, then calls
 * Ds4 on the object that zzcgv._m returns for it, when that is not null.
 */
package app.ads;

import android.media.MediaPlayer;

import com.google.android.gms.internal.ads.zzcgv;

public final class PlayerPreparedTask implements Runnable {
    public final zzcgv video;
    public final MediaPlayer player;

    public PlayerPreparedTask(zzcgv video, MediaPlayer mediaPlayer) {
        this.video = video;
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        zzcgv.nWy0(this.video, this.player);
        if (zzcgv._m(this.video) != null) {
            zzcgv._m(this.video).Ds4();
        }
    }
}
