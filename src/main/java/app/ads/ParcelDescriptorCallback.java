/*
 * Passes a received ParcelFileDescriptor to a DelegatingFuture as its result; the constructor does
 * not keep its request argument.
 */
package app.ads;

import android.os.ParcelFileDescriptor;

public final class ParcelDescriptorCallback extends FileDescriptorCallback {
  public final DelegatingFuture callback;

  public ParcelDescriptorCallback(RemoteServiceConnector request, DelegatingFuture callback) {
    super();
    this.callback = callback;
  }

  @Override
  public final void onDescriptor(ParcelFileDescriptor descriptor) {
    callback.setResult(descriptor);
  }
}
