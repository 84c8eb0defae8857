package app.ads;

import java.io.IOException;

/** One load that a {@link LoadTask} runs on its loader's executor, and that may be cancelled while it runs. */
public interface LoadJob {
    void cancelLoad();

    boolean isLoadCanceled();

    void load() throws IOException, InterruptedException;
}
