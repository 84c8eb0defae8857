package app.ads;

import android.content.pm.PackageInfo;

import java.util.concurrent.Executor;

/** A {@link SignalProvider} implementation that yields a signal for a given package name. */
public final class PackageInfoFetcher implements SignalProvider {

  public final AdLoader4 context;
  public final Executor executor;
  public final String packageName;
  public final PackageInfo packageInfo;

  /**
   * @param executor The executor that runs the asynchronous steps.
   * @param packageName The app's package name.
   */
  public PackageInfoFetcher(
      AdLoader4 context,
      Executor executor,
      String packageName,
      PackageInfo packageInfo,
      int flags,
      byte[] data) {
    this.context = context;
    this.executor = executor;
    this.packageName = packageName;
    this.packageInfo = packageInfo;
  }

  @Override
  public final ListenableFuture collectSignals() {
    return FutureUtil.catchingAsync(
        FutureUtil.transform(
            FutureUtil.immediateFuture(packageName),
            (Mapper<String, PackageSignal>) PackageSignal::new,
            executor),
        Throwable.class,
        e -> FutureUtil.immediateFuture(new PackageSignal(packageName)),
        executor);
  }

  @Override
  public final int getSignalType() {
    return 41;
  }
}
