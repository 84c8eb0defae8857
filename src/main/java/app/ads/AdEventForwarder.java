/*
 * Relays callbacks from a rewarded-video adapter to three targets that callers install through the
 * setters. Adapter initialization results go to the AdapterInitTask, ad lifecycle events go to the
 * InitCallback, and progress and completion go to the MediationListener. Setters and callbacks are
 * all synchronized on this instance, so each callback runs against one fixed set of targets. Each
 * callback does nothing while its target is null.
 */
package app.ads;

import app.ads.ObjectWrapper;

public final class AdEventForwarder extends RewardedVideoAdListenerStub implements MediationListenerHost {
    /**
     * Most lifecycle callbacks cast this to PlaybackListener2, so any other InitCallback type
     * makes them throw ClassCastException. Only onAdLoaded calls it without the cast.
     */
    public InitCallback initCallback;

    public AdapterInitTask adapterRequest;

    public MediationListener mediationListener;

    public final synchronized void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public final synchronized void setAdapterRequest(AdapterInitTask adapterRequest) {
        this.adapterRequest = adapterRequest;
    }

    @Override
    public final synchronized void setMediationListener(MediationListener mediationListener) {
        this.mediationListener = mediationListener;
    }

    @Override
    public final synchronized void onInitializationSucceeded(ObjectWrapper wrapper) {
        // The field is read once into a local.
        AdapterInitTask adapterRequest = this.adapterRequest;
        if (adapterRequest == null) {
            return;
        }

        AdapterInitTask task = ((AdapterInitTask) adapterRequest);

        // The task's request, params and adapter are wrapped in an AdapterSetupRunnable. That
        // runnable goes to the executor that getBackgroundExecutor returns for the task's owner.
        AdapterInitializer.getBackgroundExecutor(task.owner).execute(
                new AdapterSetupRunnable(task, task.request, task.params, task.adapter));
    }

    @Override
    public final synchronized void onAdClosed(ObjectWrapper wrapper) {
        if (initCallback != null) {
            ((PlaybackListener2) this.initCallback).errorSink.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdOpened(ObjectWrapper wrapper) {
        if (initCallback != null) {
            ((PlaybackListener2) this.initCallback).adRenderer.onAdOpened();
        }
    }

    @Override
    public final synchronized void onInitializationFailed(ObjectWrapper wrapper, int error) {
        AdapterInitTask adapterRequest = this.adapterRequest;
        if (adapterRequest == null) {
            return;
        }

        AdapterInitTask task = ((AdapterInitTask) adapterRequest);
        // A failure is only logged. The message names the adapter key, so key abc logs "Fail to
        // initialize adapter abc", and the int error is not part of it.
        String error1 = "Fail to initialize adapter " + task.adapter.key;
        AdLog.warn(error1);
    }

    @Override
    public final synchronized void onAdLoaded(ObjectWrapper wrapper) {
        if (initCallback != null) {
            this.initCallback.onAdLoaded(wrapper);
        }
    }

    @Override
    public final synchronized void onVideoStarted(ObjectWrapper wrapper) {
        final InitCallback initCallback = this.initCallback;
        if (initCallback != null) {
            ((PlaybackListener2) initCallback).adRenderer.onVideoStarted();
        }
    }

    @Override
    public final synchronized void onAdLeftApplication(ObjectWrapper wrapper) {
        if (initCallback != null) {
            ((PlaybackListener2) this.initCallback).navigator.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onVideoCompleted(ObjectWrapper wrapper) {
        if (initCallback != null) {
            ((PlaybackListener2) this.initCallback).stateListener.onVideoCompleted();
        }
    }

    @Override
    public final synchronized void onRewarded(ObjectWrapper wrapper, RewardItem reward) {
        if (initCallback != null) {
            ((PlaybackListener2) this.initCallback).errorSink.onRewarded(reward);
        }
    }

    @Override
    public final synchronized void onComplete(ObjectWrapper wrapper) {
        // Completion and progress bypass initCallback and go only to the listener set through
        // setMediationListener.
        if (this.mediationListener != null) {
            this.mediationListener.onComplete();
        }
    }

    @Override
    public final synchronized void onProgress(ObjectWrapper wrapper, int amount) {
        if (mediationListener != null) {
            mediationListener.onProgress(amount);
        }
    }
}
