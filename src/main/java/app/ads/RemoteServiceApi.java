/*
 * Binder interface for a remote ad service, covering naming, readiness, lookups, listener
 * registration and video control.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import ads.client.VideoController;

import java.util.List;

public interface RemoteServiceApi extends IInterface {
  MediaInfoService getMediaInfo(String assetId);

  VideoController getVideoController();

  void flush();

  void setName(String name);

  boolean isReady();

  void release();

  boolean isEnabled();

  /**
   * Only getName, unregister and getWrapper declare RemoteException; the other methods declare no
   * checked exception.
   */
  String getName() throws RemoteException;

  void clear();

  String lookup(String key);

  List getItems();

  void register(ObjectWrapper listener);

  boolean unregister(ObjectWrapper wrapper) throws RemoteException;

  ObjectWrapper getWrapper() throws RemoteException;
}
