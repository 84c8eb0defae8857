package app.ads;

/** What ContentFetchTask.collectViewContent found under a view: text views and web views counted. */
public final class CollectResult {
    public final ContentFetchTask task;
    public final int textCount;
    public final int webCount;

    public CollectResult(ContentFetchTask task, int textCount, int webCount) {
        this.task = task;
        this.textCount = textCount;
        this.webCount = webCount;
    }
}
