package app.ads;

import android.os.IInterface;

/** Binder listener of a rewarded video ad, as {@link RewardedVideoAdStub} receives it. */
public interface StateCallback extends IInterface {
}
