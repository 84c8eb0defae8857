package ads.client;

import app.ads.BinderBase;

/**
 * The ad click listener an ad manager calls (IAdClickListener): each call, and each run, does the
 * subclass's execute().
 */
public abstract class RunnableBase extends BinderBase implements AdClickHandler, Runnable {

    public RunnableBase() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }

    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        execute();
        reply.writeNoException();
        return true;
    }
}
