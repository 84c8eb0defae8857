package app.ads;

/** Tells an {@link AdPresenter} that the ad resumed. */
public final class ResumeAction implements ValueCallback2 {
    public static final ResumeAction INSTANCE = new ResumeAction();

    @Override
    public final void accept(Object listener) {
        ((AdPresenter) listener).onResume();
    }
}
