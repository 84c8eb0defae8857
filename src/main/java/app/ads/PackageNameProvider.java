package app.ads;

import app.common.Preconditions;

public final class PackageNameProvider implements Provider3 {
  public final Provider2 contextProvider;

  public PackageNameProvider(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final String get() {
    // The cast requires a ContextHolder; a null package name fails the check instead of being
    // returned.
    String packageName = ((ContextHolder) this.contextProvider).getContext().getPackageName();
    Preconditions.checkNotNullRef(packageName);
    return packageName;
  }
}
