package app.ads;

public final class UnsupportedImpl implements MediaOutput {
    @Override
    public final TrackSink createChannel(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDisconnected() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onEvent(SeekableSource seekMap) {
        throw new UnsupportedOperationException();
    }
}
