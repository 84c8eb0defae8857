/*
 * Precache listener that never caches. shouldCache registers itself with its host under the URL's
 * MD5 hex, logs, posts a noop signal and returns false.
 */
package app.ads;

public final class NoopVideoStreamCache extends PrecacheListener {

    public NoopVideoStreamCache(ActivityAdHost owner) {
        super(owner);
    }

    @Override
    public final boolean shouldCache(String url) {
        String urlMd5 = AdUtils2.md5Hex(url);

        ActivityAdHost owner = (ActivityAdHost) ownerRef.get();
        // Registration is skipped if the host reference is empty or hashing gave null; the signal
        // is posted regardless.
        if (owner != null && urlMd5 != null) {
            owner.setPrecacheListener(urlMd5, this);
        }

        AdLog.info("VideoStreamNoopCache is doing nothing.");
        postSignal(url, urlMd5, "noop", "Noop cache is a noop.");
        return false;
    }

    @Override
    public final void onFinished() {
    }
}
