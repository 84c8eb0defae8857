package app.ads;

/**
 * The receiving side of a rewarded ad's load callback ({@link ServiceCallback}). The tree shows
 * none of its transaction codes, so it decodes no call and is reached in-process.
 */
public abstract class AbstractListener extends BinderBase implements ServiceCallback {
    public AbstractListener() {
        super("app.ads.ServiceCallback");
    }
}
