/*
 * Client-side binder proxy. Each method writes its arguments into a parcel from
 * obtainRequestParcel and sends it with transactVoid under a fixed code from 1 to 8. The four
 * fetchBatch variants share one helper and differ only in their code. The remote side reads
 * arguments in the order they are written, so reordering the writes or the codes breaks the
 * exchange.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class SignalGeneratorProxy extends BinderProxy implements RemoteBatchService {
    /**
     * The descriptor string names the remote interface and must match the one the service expects.
     */
    public SignalGeneratorProxy(IBinder impl) { super(impl, "com.google.android.gms.ads.internal.signals.ISignalGenerator"); }

    @Override
    public final void subscribe(ObjectWrapper context, ParcelableParams attribution, SignalCallback session) {
        Parcel p = obtainRequestParcel();
        // The arguments are written in order: context, attribution, then session.
        ParcelUtil.writeStrongInterface(p, context);
        ParcelUtil.writeParcelable(p, attribution);
        ParcelUtil.writeStrongInterface(p, session);
        transactVoid(1, p);
    }

    // The codes past 1 follow the order RemoteBatchService declares its calls in.
    @Override
    public final void unregister(ObjectWrapper session) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, session);
        transactVoid(2, p);
    }

    @Override
    public final void cancel(ObjectWrapper session) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, session);
        transactVoid(3, p);
    }

    @Override
    public final void register(ViewMapParcelable facet) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeParcelable(p, facet);
        transactVoid(4, p);
    }

    @Override
    public final void fetchBatchA(List requests, ObjectWrapper session, Callback4 callback) {
        // fetchBatchA sends code 5, and B, C and D send 6, 7 and 8.
        fetchBatch(5, requests, session, callback);
    }

    @Override
    public final void fetchBatchB(List requests, ObjectWrapper session, Callback4 callback) {
        fetchBatch(6, requests, session, callback);
    }

    @Override
    public final void fetchBatchC(List requests, ObjectWrapper session, Callback4 callback) {
        fetchBatch(7, requests, session, callback);
    }

    @Override
    public final void fetchBatchD(List requests, ObjectWrapper session, Callback4 callback) {
        fetchBatch(8, requests, session, callback);
    }

    private void fetchBatch(int code, List requests, ObjectWrapper session, Callback4 callback) {
        Parcel p = obtainRequestParcel();
        // writeList encodes each element according to Parcel's own type rules.
        p.writeList(requests);
        ParcelUtil.writeStrongInterface(p, session);
        ParcelUtil.writeStrongInterface(p, callback);
        transactVoid(code, p);
    }
}
