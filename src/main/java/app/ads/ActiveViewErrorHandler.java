package app.ads;

import ads.ServiceLocator;

/**
 * Error handler for active-view JavaScript execution failures; reports them
 * under a fixed stage name. The constructor argument is ignored.
 */
public final class ActiveViewErrorHandler implements ResultListener {
    public final String stage;

    public ActiveViewErrorHandler(String s) {
        stage = "ActiveViewListener.callActiveViewJs";
    }

    @Override
    public final void onFailure(Throwable t) {
        ServiceLocator.getThreadPool().logCsiError(t, stage);
    }

    @Override
    public final void onSuccess(Object obj) {
        // No-op
    }
}
