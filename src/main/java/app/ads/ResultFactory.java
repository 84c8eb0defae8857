/*
 * Supplies a new result bundle on each get call. The bundle is built from the shared default
 * executor, checked non-null, plus a parser and a cache taken from the second and third providers.
 * Those providers must be the parser and cache provider types, or the casts throw.
 */
package app.ads;

import app.common.Preconditions;

public final class ResultFactory implements Provider3 {
  public final Provider2 firstHolder;
  public final Provider2 secondHolder;
  public final Provider2 thirdHolder;

  public ResultFactory(
      Provider2 firstHolder,
      Provider2 secondHolder,
      Provider2 thirdHolder) {
    this.firstHolder = firstHolder;
    this.secondHolder = secondHolder;
    this.thirdHolder = thirdHolder;
  }

  @Override
  public final ResultBundle get() {
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    NativeAdParser parser = ((NativeAdParserProvider) secondHolder).get();
    ResponseCache cache = ((ResponseCacheProvider) thirdHolder).get();
    return new ResultBundle(executor, parser, cache);
  }

}
