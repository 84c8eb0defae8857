package app.ads;

import ads.ServiceLocator;

/** Reports a gmsg that no handler was registered for, by its name, as a sampled CSI error. */
public final class OrphanedGmsgReporter implements Runnable {
    public final String name;

    public OrphanedGmsgReporter(String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        ServiceLocator.getThreadPool().logCsiError(new IllegalStateException("Orphaned GMSG: " + name),
                "AdWebViewClient.orphanedGmsg");
    }
}
