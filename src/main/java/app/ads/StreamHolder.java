package app.ads;

public final class StreamHolder {
    public final AdSettings2 stream;
    public final AdsApiTypes.Settings info;

    public StreamHolder(final AdSettings2 stream, final AdsApiTypes.Settings info) {
        this.stream = stream;
        this.info = info;
    }

    public final AdsApiTypes.Settings getInfo() {
        return info;
    }

    public final AdSettings2 getStream() {
        return stream;
    }
}
