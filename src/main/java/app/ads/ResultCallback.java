package app.ads;

public interface ResultCallback {

  void onResult(CallbackResult result);
}
