package app.ads;

/** What a web view is created with beside its request: the active-view listener of its ad. */
public interface CacheResult {
    ActiveViewListener getActiveViewListener();
}
