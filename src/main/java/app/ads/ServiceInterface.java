package app.ads;

import android.os.IInterface;

import app.services.ObjectWrapper;

public interface ServiceInterface extends IInterface {
  RemoteBatchService queryService(ObjectWrapper wrapper, RequestInfo requestInfo, int clientVersion);
}
