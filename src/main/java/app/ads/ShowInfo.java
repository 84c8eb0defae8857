package app.ads;

import android.os.IInterface;

/** The binder object a mediation adapter hands on with its code-10 call; the client only passes it. */
public interface ShowInfo extends IInterface {
}
