package ads.core;

/** What owns a dialog that any of its buttons closes (DialogClickHandler). */
public interface DialogController {
  void dismiss();
}
