package app.ads;

public final class ErrorReporter implements ValueCallback3 {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public final void onValue(Object obj) {
        ((PlayerEventListener) obj).onPlaybackParametersChanged(AdErrors.create(new ErrorCause(1), 1003));
    }
}
