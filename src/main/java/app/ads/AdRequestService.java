package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The services app's ad request service: it answers an ad request, made for a package or looked up
 * by name, on the given listener as a file descriptor to read the response from.
 */
public interface AdRequestService extends IInterface {
    void fetchPackage(PackageRequest request, FileDescriptorCallback callback) throws RemoteException;

    void fetchByName(String name, FileDescriptorCallback callback) throws RemoteException;
}
