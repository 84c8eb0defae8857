package app.ads;

import android.os.IInterface;

import java.util.List;

public interface RemoteBatchService extends IInterface {

    void unregister(AdsTypeRefs.Message session);

    void subscribe(AdsTypeRefs.Message session, ParcelableParams request, Flags2 pipelineOptions);

    void cancel(AdsTypeRefs.Message session);

    void register(ViewMapParcelable facet);

    void fetchBatchA(List requests, AdsTypeRefs.Message session,
                     Callback4 callback);

    void fetchBatchB(List requests, AdsTypeRefs.Message session,
                     Callback4 callback);

    void fetchBatchC(List requests, AdsTypeRefs.Message session,
                     Callback4 callback);

    void fetchBatchD(List requests, AdsTypeRefs.Message session,
                     Callback4 callback);

}
