/*
 * Builder over a Settings message, seeded from its default instance. Before writing, each setter
 * checks isBuilt; if set, copyOnWrite runs and the flag clears, so the copy happens once until
 * isBuilt is set again. Setters return this so calls can be chained.
 */
package app.ads;

/**
 * Builder for {@link Settings} messages.
 */
public final class SettingsBuilder2 extends AbstractMessageBuilder
        implements LiteMessageOrBuilder {

    public SettingsBuilder2() {
    super(Settings.getDefaultInstance());
}

    /**
     * The registry argument is unused, so this behaves like the no-argument constructor.
     */
    public SettingsBuilder2(Placeholder6 registry) {
        super(Settings.getDefaultInstance());
    }

    public final SettingsBuilder2 setPriority(int priority) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings.setPriority((Settings) instance, priority);
        return this;
    }

    public final SettingsBuilder2 setDuration(int duration) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings.setDuration((Settings) instance, duration);
        return this;
    }

    public final SettingsBuilder2 setRetryCount(int retry) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings.setRetryCount((Settings) instance, retry);
        return this;
    }
}
