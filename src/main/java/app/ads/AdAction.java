package app.ads;

/**
 * A custom-rendered ad as the app's renderer sees it: its label and URL, the view it is bound to,
 * and its click and dismiss.
 */
public abstract class AdAction {
    public abstract void bindView(ObjectWrapper view);

    public abstract void onClick();

    public abstract void onDismiss();

    public abstract String getLabel();

    public abstract String getUrl();
}
