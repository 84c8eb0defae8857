/*
 * Captures a snapshot of the device audio state as signal type 13, on the executor. The task reads
 * the audio mode, whether music is playing, whether the speakerphone is on, two stream volumes,
 * the ringer mode, and the app-level volume and mute setting, and wraps them all in a
 * VolumeAttributes.
 */
package app.ads;

import android.content.Context;
import android.media.AudioManager;

import ads.ServiceLocator;

public final class AudioStateTask implements SignalProvider {
    public final ListeningExecutorService executor;
    public final Context context;

    public AudioStateTask(ListeningExecutorService listeningExecutorService, Context context) {
        this.executor = listeningExecutorService;
        this.context = context;
    }

    @Override
    public final ListenableFuture collectSignals() {
        return this.executor.submitCallable(() -> {
            AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
            // Stream 3 is AudioManager.STREAM_MUSIC and stream 2 is STREAM_RING.
            return new VolumeAttributes(audioManager.getMode(), audioManager.isMusicActive(), audioManager.isSpeakerphoneOn(), audioManager.getStreamVolume(3), audioManager.getRingerMode(), audioManager.getStreamVolume(2), ServiceLocator.getRequestBuilder().getVolume(), ServiceLocator.getRequestBuilder().isMuted());
        });
    }

    @Override
    public final int getSignalType() {
        return 13;
    }
}
