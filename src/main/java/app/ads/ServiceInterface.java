package app.ads;

import android.os.IInterface;

import app.ads.ObjectWrapper;

public interface ServiceInterface extends IInterface {
  RemoteBatchService queryService(ObjectWrapper wrapper, RequestInfo requestInfo, int clientVersion);
}
