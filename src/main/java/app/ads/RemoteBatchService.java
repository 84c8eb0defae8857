/*
 * Declares a remote interface, through IInterface, for session and batch work. Sessions travel as
 * ObjectWrapper, subscribe also takes parameters and a signal callback, and register takes a view
 * map. The four fetchBatch variants share one signature: a request list, a session and a
 * Callback4.
 */
package app.ads;

import android.os.IInterface;

import java.util.List;

public interface RemoteBatchService extends IInterface {

    void unregister(ObjectWrapper session);

    void subscribe(ObjectWrapper session, ParcelableParams request, SignalCallback pipelineOptions);

    void cancel(ObjectWrapper session);

    void register(ViewMapParcelable facet);

    void fetchBatchA(List requests, ObjectWrapper session,
                     Callback4 callback);

    void fetchBatchB(List requests, ObjectWrapper session,
                     Callback4 callback);

    void fetchBatchC(List requests, ObjectWrapper session,
                     Callback4 callback);

    void fetchBatchD(List requests, ObjectWrapper session,
                     Callback4 callback);

}
