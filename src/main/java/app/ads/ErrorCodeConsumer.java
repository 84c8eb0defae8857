package app.ads;

/** Hands an error code on to a {@link ServiceCallback}. */
public final class ErrorCodeConsumer implements RemoteInvocation {
    public final int errorCode;

    public ErrorCodeConsumer(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void invoke(Object callback) {
        ((ServiceCallback) callback).setPlaybackState(errorCode);
    }
}
