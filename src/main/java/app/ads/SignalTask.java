package app.ads;

public final class SignalTask implements Provider3 {
  public final SignalSourceFactory source;
  public final Provider2 provider;

  public SignalTask(SignalSourceFactory source, Provider2 provider) {
    this.source = source;
    this.provider = provider;
  }

  @Override
  public Object get() {
    SignalInput stream = (SignalInput) provider.get();
    return new Session(stream, AdExecutors.utilityExecutor);
  }
}
