/*
 * Pairs an AdSettings2 with a Settings value. Both references are set once in the constructor and
 * exposed through plain getters.
 */
package app.ads;

import ads.client.Settings;

public final class StreamHolder {
    public final AdSettings2 stream;
    public final Settings info;

    public StreamHolder(final AdSettings2 stream, final Settings info) {
        this.stream = stream;
        this.info = info;
    }

    public final Settings getInfo() {
        return info;
    }

    public final AdSettings2 getStream() {
        return stream;
    }
}
