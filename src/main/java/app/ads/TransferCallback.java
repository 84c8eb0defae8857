/*
 * Listener for data source transfers. It is notified on start, finish, retry with a count, and
 * cancel, and each call gets the source, its DataSpec and a flag.
 */
package app.ads;

public interface TransferCallback {

  void onStart(UriDataSource source, DataSpec dataSpec, boolean enabled);

  void onFinish(UriDataSource source, DataSpec dataSpec, boolean enabled);

  void onRetry(UriDataSource source, DataSpec dataSpec, boolean enabled, int count);

  void onCancel(UriDataSource source, DataSpec dataSpec, boolean enabled);
}
