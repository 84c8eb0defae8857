package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/** The rewarded ads' service, with the context and the executor that RewardServiceFactory gives it. */
public final class RewardService {
    public final Context context;
    public final Executor executor;

    public RewardService(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
