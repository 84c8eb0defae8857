/*
 * Maps each rewarded video callback onto one of four listeners. Loading and failure go to the load
 * listener, opening and closing to the view listener, start and reward to the reward listener, and
 * leaving the app to the action listener. Progress, completion, pause and update callbacks do
 * nothing, and no method reads its ObjectWrapper argument.
 */
package app.ads;

/** Routes rewarded video callbacks to the load, action, view and reward listeners. */
public final class RewardedVideoListener extends RewardedVideoAdListenerStub {

  public final LoadListener loadListener;
  public final ActionListener actionListener;
  public final ViewListener viewListener;
  public final RewardListener rewardListener;

  /**
   * The owner adapter is not stored, and none of the four listeners is null-checked, so a null one
   * fails only when its callback fires.
   */
  public RewardedVideoListener(RewardedVideoAdapter owner, LoadListener loadListener, ActionListener actionListener, ViewListener viewListener, RewardListener rewardListener) {
     this.loadListener = loadListener;
     this.actionListener = actionListener;
     this.viewListener = viewListener;
     this.rewardListener = rewardListener;
  } 

  @Override
  public final void onVideoStarted(ObjectWrapper objectWrapper) {
    // Video start goes to the reward listener, not the view listener.
    rewardListener.notifyStart();
  }

  @Override
  public final void onVideoClosed(ObjectWrapper objectWrapper) {
    viewListener.notifyClose();
  }

  @Override
  public final void onVideoProgress(ObjectWrapper objectWrapper, int i) {
    // no op.
  }

  @Override
  public final void onVideoOpened(ObjectWrapper objectWrapper) {
    viewListener.notifyOpen();
  }

  @Override
  public final void onRewarded(ObjectWrapper objectWrapper, RewardItem rewardItemParcel) {
    // The reward item is passed on unchanged.
    rewardListener.notifyReward(rewardItemParcel);
  }

  @Override
  public final void onVideoCompleted(ObjectWrapper objectWrapper) {
    // no op
  }

  @Override
  public final void onVideoFailed(ObjectWrapper objectWrapper) {
    // Every failure is reported with the same fixed code 4, whatever its cause.
    loadListener.notifyError(4);
  }

  @Override
  public final void onVideoPaused(ObjectWrapper objectWrapper) {
    // no op.
  }

  @Override
  public final void onVideoUpdated(ObjectWrapper objectWrapper, int deviceStateCode) {
    // no op.
  }

  @Override
  public final void onVideoLoaded(ObjectWrapper objectWrapper) {
    loadListener.notifyLoad();
  }

  @Override
  public final void onLeftApplication(ObjectWrapper objectWrapper) {
    actionListener.notifyLeave();
  }
}
