package app.ads;

/** Transforms boolean results from BooleanResultCallback to ToggleTarget state changes. */
public final class BooleanListener implements BooleanResultCallback {

  public final ToggleTarget listener;

  public BooleanListener(ToggleTarget listener) {
    this.listener = listener;
  }

  @Override
  public final void onResult(boolean result) {
    if (result) {
      ToggleTarget.enable(listener);
    } else {
      ToggleTarget.disable(listener);
    }
  }
}
